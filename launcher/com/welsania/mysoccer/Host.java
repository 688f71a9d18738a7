/*
 * Sets up the host side of a Robolectric run. serve writes the matches JSON to FEED_FILE and, once
 * per JVM, starts stubs/FeedServer.java as a child Java process, then waits until a loopback
 * connection to port 80 succeeds. launch builds the manifest's launcher activity from its launch
 * intent, and runUntil advances the main looper in step with wall time until a condition holds.
 * lines and row flatten the visible view tree into text. Launcher calls them in the order serve,
 * launch, runUntil, lines.
 */
package com.welsania.mysoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part under Robolectric: the feed stand-in (stubs/FeedServer.java) on a matches file,
 * the manifest's launcher activity, the main looper run on the real clock, and the screen read as
 * text.
 */
final class Host {
	/**
	 * Relative to the working directory; the child process receives this path as its only
	 * argument.
	 */
	static final Path FEED_FILE = Paths.get("target", "feed", "matches.json");

	/** Serves the matches file's content from now on; the stand-in starts once per JVM. */
	static void serve(String matches) throws Exception {
		Files.createDirectories(FEED_FILE.getParent());
		Files.write(FEED_FILE, matches.getBytes(StandardCharsets.UTF_8));
		if (System.getProperty("feed.stub") != null) {
			return;
		}
		// Runs the single-file source with this JVM's own java launcher and json.jar on the class
		// path; output and errors both go to server.log.
		Process feed = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				"target/stub-lib/json.jar", "stubs/FeedServer.java", FEED_FILE.toString())
				.redirectErrorStream(true).redirectOutput(new File("target/feed/server.log")).start();
		// Nothing else stops the child, so the hook destroys it when this JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(feed::destroy));
		// Set before the wait, so a start that then times out is not retried in this JVM.
		System.setProperty("feed.stub", "started");
		// At most 300 tries 100 ms apart, about 30 s, stopping early if the process dies; the
		// first accepted connection means it listens.
		for (int i = 0; i < 300 && feed.isAlive(); i++) {
			try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 80)) {
				return;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("the feed stand-in did not start: see target/feed/server.log");
	}

	static String sample() throws IOException {
		return new String(Files.readAllBytes(Paths.get("stubs", "matches.json")), StandardCharsets.UTF_8);
	}

	/** Starts the activity that the manifest names for the launcher. */
	static Activity launch() throws ClassNotFoundException {
		// With no launcher activity in the manifest the intent is null and the next statement
		// throws a NullPointerException.
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup drives create, start, postCreate, resume and visible, so onCreate has posted its
		// delayed work before this returns.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Runs the main looper, its clock kept with the real one, until done holds (20 s at most). */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		// idleFor runs what the main looper has due in the next 50 ms; the real sleep gives
		// threads started by the app time to post their results.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		// A final idle runs work already due, whether the loop ended on done or on the pass limit;
		// no error is raised if done never held.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The visible texts of a view tree, in order; each row of a list is one line. */
	static List<String> lines(View view) {
		List<String> lines = new ArrayList<String>();
		collect(view, lines);
		return lines;
	}

	static String row(View row) {
		return String.join(" | ", lines(row));
	}

	private static void collect(View view, List<String> lines) {
		// A view that is not VISIBLE hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// AdapterView is tested before ViewGroup because it is one; rows come fresh from getView,
		// so rows not on screen are included too.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				lines.add(row(list.getAdapter().getView(i, null, list)));
			}
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Empty texts are dropped, so an empty field leaves no blank line.
			if (text.length() > 0) {
				lines.add(text.toString());
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), lines);
			}
		}
	}
}
