/*
 * Accepts client connections one at a time on the supplied server socket, reads one text line from
 * each, strips it to letters, digits and whitespace, and posts it to the ASR activity's handler as
 * message 4 with the text under "Ctrl_Code". The loop runs until the server socket is closed.
 */
package com.braleno.milkbox.server;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braleno.milkbox.asr.ASRActivity;
import com.braleno.milkbox.tv.TvPlayerActivity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class ServerThread extends Thread {

	private static final String LOG_TAG = "eMilkServerThread";
	private ServerSocket srvSock;
	private ServerSocket m_serverSocket;

	private ASRActivity m_activityMain;

	private TvPlayerActivity mTvPlayerActivity;

	private Handler mHandler = null;
	String Ctrl_Code;

	public ServerThread(ASRActivity i_SocketServerAct, ServerSocket i_serverSocket) {
		m_serverSocket = i_serverSocket;
		m_activityMain = i_SocketServerAct;
	}

	@Override
	public void run() {

		int code_int = 0;
		int code_inext = 0;
		int time = 0;

		do {
			try {
				// Blocks until a client connects; if the server socket is closed meanwhile, the
				// IOException is caught and the outer loop condition then exits.
				Socket socketClient = m_serverSocket.accept();
				InputStream inputStream = socketClient.getInputStream();
				OutputStream outputStream = socketClient.getOutputStream();
				DataInputStream mmInStream = new DataInputStream(inputStream);

				// Get the input stream and read a line from it
				while (!socketClient.isClosed()) {
					Ctrl_Code = mmInStream.readLine();
					time = 0;
					if (Ctrl_Code != null) { // Read it's reply
						break;
					}
					// Reached only when readLine returns null at end of stream, so closing here
					// ends the inner loop and the null check below skips this client.
					socketClient.close();
				}

				mmInStream.close();
				outputStream.close();
				inputStream.close();
				socketClient.close();
				if (Ctrl_Code == null) continue;

				try {
					Thread.sleep(100);

					Message msg = new Message();
					Bundle bundle = new Bundle();
					Intent newAct = new Intent();
					
					// For example "vol+5;" becomes "vol5".
					Ctrl_Code = Ctrl_Code.replaceAll("[^A-Za-z0-9\\s]", "");
					bundle.putString("Ctrl_Code", Ctrl_Code);
					msg.setData(bundle);
					newAct.putExtras(bundle);

					msg.what = 4;
					m_activityMain.mHandler.sendMessage(msg);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		} while (!m_serverSocket.isClosed());
	}
}
