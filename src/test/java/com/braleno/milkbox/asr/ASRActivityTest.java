/*
 * Checks that text written to port 8888 ends up as the activity's title.
 */
package com.braleno.milkbox.asr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class ASRActivityTest {

	@Test
	public void showsCleanedCodeSentToPort() throws Exception {
		ASRActivity activity = Robolectric.buildActivity(ASRActivity.class).setup().get();
		// Each pair holds the text sent and the title expected; the empty send expects the
		// previous "ch1" to remain.
		for (String[] c : new String[][] { { "ch-1!", "ch1" }, { "", "ch1" }, { "vol up", "vol up" } }) {
			try (Socket socket = new Socket("localhost", 8888)) {
				socket.getOutputStream().write(c[0].getBytes());
			}
			// Polls up to 50 times at 100 ms (about five seconds), draining the main looper so
			// posted handler messages can set the title.
			for (int i = 0; i < 50 && !c[1].equals(activity.getTitle()); i++) {
				Thread.sleep(100);
				ShadowLooper.idleMainLooper();
			}
			assertEquals(c[1], activity.getTitle());
		}
	}
}
