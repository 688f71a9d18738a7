/*
 * Tests the news screen reached through the News menu item of the main screen: openNews launches
 * main once per test and builds a fresh News activity from the intent main started. The tests
 * check tab switching through layout visibility and button backgrounds, the tracker log lines,
 * back navigation over the web view's history, the handling of dial and mail links, and the script
 * alert dialog.
 */
package com.welsania.mysoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class NewsTest extends AppTest {
	News news;

	@Test
	public void newsOpensOnTheFirstSourceAndEachTabShowsItsOwn() throws Exception {
		// Opening selects the first tab, so its page view is the first logged line checked below.
		openNews();
		assertShown(R.id.btnSky, R.id.llayoutWebviewSky);
		assertEquals("http://m.skysports.com/football", shadowOf(web(R.id.webviewSky)).getLastLoadedUrl());
		tap(news.findViewById(R.id.btnTheSun));
		assertShown(R.id.btnTheSun, R.id.llayoutWebviewTheSun);
		tap(news.findViewById(R.id.btnInthenews));
		assertShown(R.id.btnInthenews, R.id.llayoutWebviewInthenews);
		tap(news.findViewById(R.id.btnSky));
		assertShown(R.id.btnSky, R.id.llayoutWebviewSky);

		// Every tab selection, including the one made on opening, logs one line under this tag, in
		// order.
		List<String> pages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) {
			pages.add(item.msg);
		}
		assertEquals(List.of("page view /sky", "page view /thesun", "page view /inthenews",
				"page view /sky"), pages);
		tapMenu(news, "Home");
		assertTrue(news.isFinishing());
	}

	@Test
	public void backStepsThroughTheVisiblePagesHistoryOnly() throws Exception {
		openNews();
		// History now holds the start page, story1 and story2, with story2 shown.
		WebView sky = followLinks();
		// One back press goes one page back in the visible web view instead of leaving the screen.
		pressBack();
		assertFalse(news.isFinishing());
		assertEquals("http://m.skysports.com/story1", sky.getUrl());

		// main is kept from the first launch; only a new News activity is built.
		openNews();
		sky = followLinks();
		tap(news.findViewById(R.id.btnTheSun));
		// With another tab visible, back ignores the hidden Sky history and finishes, so Sky stays
		// on story2.
		pressBack();
		assertTrue(news.isFinishing());
		assertEquals("http://m.skysports.com/story2", sky.getUrl());
	}

	/** Two links followed on the Sky page; the web engine records each page it loads. */
	private WebView followLinks() {
		WebView sky = web(R.id.webviewSky);
		// History is recorded by hand here, once for the start page and once after each link the
		// client loads.
		shadowOf(sky).pushEntryToHistory(sky.getUrl());
		for (String link : new String[] { "http://m.skysports.com/story1", "http://m.skysports.com/story2" }) {
			shadowOf(sky).getWebViewClient().shouldOverrideUrlLoading(sky, link);
			shadowOf(sky).pushEntryToHistory(sky.getUrl());
		}
		return sky;
	}

	@Test
	public void telAndMailtoLinksGoToTheDialerAndASenderChooser() throws Exception {
		openNews();
		WebView sky = web(R.id.webviewSky);
		// true means the web view must not load the tel link itself; the screen starts the dialer
		// instead.
		assertTrue(shadowOf(sky).getWebViewClient().shouldOverrideUrlLoading(sky, "tel:0123456"));
		Intent dial = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0123456", dial.getDataString());

		shadowOf(sky).getWebViewClient().shouldOverrideUrlLoading(sky, "mailto:desk@news.example");
		Intent chooser = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, send.getAction());
		assertEquals("mailto:desk@news.example", send.getDataString());
		// Neither link replaced the page in the web view.
		assertEquals("http://m.skysports.com/football", sky.getUrl());
	}

	@Test
	public void aPagesAlertShowsADialogThatConfirmsTheScript() throws Exception {
		openNews();
		WebView sky = web(R.id.webviewSky);
		boolean[] confirmed = { false };
		// The callback runs when the result is confirmed or cancelled and records which one it
		// was.
		JsResult result = new JsResult(done -> confirmed[0] = done.getResult());
		assertTrue(shadowOf(sky).getWebChromeClient().onJsAlert(sky, "http://m.skysports.com", "Goal!", result));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("javaScript dialog", shadowOf(alert).getTitle());
		assertEquals("Goal!", shadowOf(alert).getMessage());
		// As the dialog can't be cancelled, the positive button is what releases the waiting
		// script.
		assertFalse(shadowOf(alert).isCancelable());
		tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(confirmed[0]);
	}

	private void openNews() throws Exception {
		if (main == null) {
			launch();
		}
		tapMenu(main, "News");
		news = Robolectric.buildActivity(News.class, shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(news).setIsTaskRoot(false); // started from the main screen
	}

	private WebView web(int id) {
		return news.findViewById(id);
	}

	private void pressBack() {
		news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private void assertShown(int button, int layout) {
		// Only the chosen tab's layout is VISIBLE; the other two are GONE, not INVISIBLE.
		for (int id : new int[] { R.id.llayoutWebviewSky, R.id.llayoutWebviewTheSun, R.id.llayoutWebviewInthenews }) {
			assertEquals(id == layout ? View.VISIBLE : View.GONE, news.findViewById(id).getVisibility());
		}
		// The chosen tab's button shows the pressed drawable and the others the plain one, read
		// back from the resource id each was created from.
		for (int id : new int[] { R.id.btnSky, R.id.btnTheSun, R.id.btnInthenews }) {
			assertEquals(id == button ? R.drawable.spinner_pressed_btn : R.drawable.mybutton,
					shadowOf(news.findViewById(id).getBackground()).getCreatedFromResId());
		}
	}
}
