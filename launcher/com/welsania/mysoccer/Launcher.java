/*
 * Runs the app once under Robolectric with no assertions. It serves the sample feed, launches the
 * launcher activity, waits until the latest dialog has closed, then prints the screen text line by
 * line.
 */
package com.welsania.mysoccer;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, on the feed stand-in serving stubs/matches.json, and prints
 * the main screen once the feed has answered. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Host.serve(Host.sample());
		final Activity main = Host.launch();
		Host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		System.out.println("==== " + main.getClass().getSimpleName() + " ====");
		for (String line : Host.lines(main.getWindow().getDecorView())) {
			System.out.println(line);
		}
	}
}
