/*
 * Opens TCP port 8888 on creation, hands it and this activity to a ServerThread, and shows codes
 * arriving at mHandler as the window title.
 */
package com.braleno.milkbox.asr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.braleno.milkbox.server.ServerThread;

import java.io.IOException;
import java.net.ServerSocket;

public class ASRActivity extends Activity {

	public Handler mHandler = new Handler(msg -> {
		// Only messages with what 4 change the title, and returning true marks every message as
		// handled.
		if (msg.what == 4) {
			setTitle(msg.getData().getString("Ctrl_Code"));
		}
		return true;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			new ServerThread(this, new ServerSocket(8888)).start();
		} catch (IOException e) {
			// A bind failure is only printed, so the activity keeps running without a listener.
			e.printStackTrace();
		}
	}
}
