/*
 * Base class for the app's Robolectric tests: before each test the default zone is fixed and the
 * sample feed body is handed to Host, then launch starts the main screen and blocks until loading
 * ends. The static helpers drive the UI as a user would, and tap and choose each let the main
 * looper run one second so posted work finishes before the test asserts.
 */
package com.welsania.mysoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Launches the app from the manifest on the feed stand-in, as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Set by launch and null until a test launches, which openNews in NewsTest checks.
	 */
	SoccerListActivity main;

	@Before
	public void sampleFeed() throws Exception {
		// UTC keeps formatted kick-off times such as 16/Jun - 19:30 the same on any machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Host.serve(Host.sample());
	}

	/** Launches the app and waits until the feed has answered and the loading dialog is gone. */
	SoccerListActivity launch() throws Exception {
		main = (SoccerListActivity) Host.launch();
		// The dialog is taken right after launch, while loading still shows, so the wait below can
		// poll that instance.
		Dialog loading = ShadowDialog.getLatestDialog();
		Host.runUntil(() -> !loading.isShowing());
		return main;
	}

	List<String> rows() {
		return Host.lines(main.findViewById(R.id.allScoresList));
	}

	static void tapMenu(Activity activity, String title) {
		// A fresh menu is built on every call from the activity's current onCreateOptionsMenu, and
		// titles must match exactly.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title)) {
				activity.onOptionsItemSelected(item);
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	static void tap(View view) {
		view.performClick();
		idle(1000);
	}

	/** Lets the main looper run for the given time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Picks an entry of the dialog that is shown last. */
	static void choose(int position) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
		idle(1000);
	}
}
