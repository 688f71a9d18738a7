/*
 * Tests the main match list against feed bodies handed to Host before launch: the sample feed for
 * most tests, and small bodies built by match for unknown status and league codes, national flags
 * and a missing score. rows reads each list row back as one string of its texts, so a single list
 * checks order, group headers and scores together. Other tests cover sorting, the match type
 * filter, search, the event and reminder dialogs, refresh, the menu items, the banner and feeds
 * that fail or carry no items.
 */
package com.welsania.mysoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class SoccerListActivityTest extends AppTest {

	@Test
	public void startListsTheMatchesByTime() throws Exception {
		// launch() is not used here, because the loading dialog's message must be read while it
		// still shows.
		main = (SoccerListActivity) Host.launch();
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait while loading...", shadowOf(loading).getMessage());
		Host.runUntil(() -> !loading.isShowing());
		// The first row of each status group carries its label, Live, Upcoming or Ended, and the
		// other rows of the group carry none.
		assertEquals(Arrays.asList(
				"Live | Barcelona | 1 | 0 | Inter | 67 min",
				"Manchester United | 0 | 0 | Liverpool | 12 min",
				"Upcoming | Arsenal | 0 | 0 | Liverpool | 16/Jun - 19:30",
				"Real Madrid | 0 | 0 | Barcelona | 16/Jun - 21:30",
				"Ajax | 0 | 0 | Celtic | 16/Jun - 20:30",
				"Ended | Arsenal | 2 | 1 | Chelsea | Finished",
				"Liverpool | 1 | 1 | Everton | Finished",
				"Everton | 0 | 2 | Chelsea | Finished",
				"Bayern Munchen | 3 | 0 | Werder Bremen | Finished"), rows());
		ListView list = main.findViewById(R.id.allScoresList);
		// getView with a null convert view builds a fresh row whose flag backgrounds are read back
		// by resource id.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(R.drawable.barcelona, shadowOf(row.findViewById(R.id.host_Flag).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.inter, shadowOf(row.findViewById(R.id.guest_Flag).getBackground()).getCreatedFromResId());
	}

	@Test
	public void sortByLeagueGroupsTheMatchesInTheFixedLeagueOrder() throws Exception {
		launch();
		tap(main.findViewById(R.id.btnSortBy));
		// Entry 1 of the sort dialog is League, and the button then takes that entry's title.
		choose(1);
		assertEquals("League", ((Button) main.findViewById(R.id.btnSortBy)).getText().toString());
		// Leagues come in a fixed order that is neither feed order nor name order, and each league
		// name heads only the first row of its group; inside a group the rows keep their status
		// order, live before upcoming before ended.
		assertEquals(Arrays.asList(
				"Champions League | Barcelona | 1 | 0 | Inter | 67 min",
				"England Premier League | Manchester United | 0 | 0 | Liverpool | 12 min",
				"Arsenal | 0 | 0 | Liverpool | 16/Jun - 19:30",
				"Arsenal | 2 | 1 | Chelsea | Finished",
				"Liverpool | 1 | 1 | Everton | Finished",
				"Everton | 0 | 2 | Chelsea | Finished",
				"Spain Primera Division | Real Madrid | 0 | 0 | Barcelona | 16/Jun - 21:30",
				"German Bundesliga | Bayern Munchen | 3 | 0 | Werder Bremen | Finished",
				"Club Friendlies | Ajax | 0 | 0 | Celtic | 16/Jun - 20:30"), rows());
		ListView list = main.findViewById(R.id.allScoresList);
		ImageView flag = list.getAdapter().getView(0, null, list).findViewById(R.id.league_Flag);
		assertEquals(R.drawable.champions_league, shadowOf(flag.getBackground()).getCreatedFromResId());
		flag = list.getAdapter().getView(1, null, list).findViewById(R.id.league_Flag);
		assertEquals(R.drawable.england_league, shadowOf(flag.getBackground()).getCreatedFromResId());
	}

	@Test
	public void matchTypeKeepsOnlyThatStatus() throws Exception {
		launch();
		tap(main.findViewById(R.id.btnMatchType));
		// Entry 2 keeps finished matches only; entry 0, chosen after it, keeps only the live ones.
		choose(2);
		assertEquals("Finished", ((Button) main.findViewById(R.id.btnMatchType)).getText().toString());
		assertEquals(Arrays.asList(
				"Ended | Arsenal | 2 | 1 | Chelsea | Finished",
				"Liverpool | 1 | 1 | Everton | Finished",
				"Everton | 0 | 2 | Chelsea | Finished",
				"Bayern Munchen | 3 | 0 | Werder Bremen | Finished"), rows());
		tap(main.findViewById(R.id.btnMatchType));
		choose(0);
		assertEquals(Arrays.asList(
				"Live | Barcelona | 1 | 0 | Inter | 67 min",
				"Manchester United | 0 | 0 | Liverpool | 12 min"), rows());
	}

	@Test
	public void searchKeepsTheMatchesOfATeamFromThreeLetters() throws Exception {
		launch();
		tap(main.findViewById(R.id.mainSearchBtn));
		assertEquals(View.VISIBLE, main.findViewById(R.id.searchPannel).getVisibility());
		// Opening the search panel empties the list until a query is typed.
		assertEquals(Arrays.asList(), rows());
		EditText search = main.findViewById(R.id.searchString);
		// Matching ignores case: CHEL finds the two Chelsea matches.
		search.setText("CHEL");
		idle(1000);
		assertEquals(Arrays.asList(
				"Arsenal | 2 | 1 | Chelsea | Finished",
				"Everton | 0 | 2 | Chelsea | Finished"), rows());
		// Two letters are too few to search, so the previous two rows stay.
		search.setText("ar");
		idle(1000);
		assertEquals(2, rows().size());
		search.setText("arsenal");
		idle(1000);
		assertEquals(Arrays.asList(
				"Arsenal | 0 | 0 | Liverpool | 16/Jun - 19:30",
				"Arsenal | 2 | 1 | Chelsea | Finished"), rows());
	}

	@Test
	public void tappingAMatchShowsItsEventsOrTheReminderChoice() throws Exception {
		launch();
		// Row 5 is the ended Arsenal 2-1 Chelsea match, which has events, so the popup lists each
		// as minute, type and text above an OK button.
		tapRow(5);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals(Arrays.asList("10 | Goal | 1-0 Fabregas", "55 | P.Goal | 1-1 Lampard",
				"80 | R.card | Terry", "88 | Goal | 2-1 Van Persie", "OK"),
				Host.lines(popup.getWindow().getDecorView()));
		ListView events = popup.findViewById(R.id.allEventsList);
		// Event 2 is the red card, shown by the rc drawable.
		ImageView type = events.getAdapter().getView(2, null, events).findViewById(R.id.type_img);
		assertEquals(R.drawable.rc, shadowOf(type.getDrawable()).getCreatedFromResId());
		tap(popup.findViewById(R.id.ok_dialog));
		assertFalse(popup.isShowing());

		// Row 2 is the upcoming Arsenal v Liverpool match, which has not started, so a reminder
		// choice opens instead of events.
		tapRow(2);
		assertEquals("Remined me before match starts:",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Entry 1 is one hour; the toast repeats the choice with the match id and status.
		choose(1);
		assertEquals("before 1 hour\nID: 1003\nStatus: not_started", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aMatchWithoutEventsSaysSo() throws Exception {
		launch();
		// Row 1 is the live Manchester United match, which has no events in the sample feed.
		tapRow(1);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals(Arrays.asList("There are no Events..!!", "OK"), Host.lines(popup.getWindow().getDecorView()));
	}

	@Test
	public void refreshFetchesTheFeedAgainWithTheCurrentOptionsProgressBar() throws Exception {
		launch();
		tap(main.findViewById(R.id.btnMatchType));
		choose(0);
		// The new body differs only in the Barcelona minute, 67 to 71, so the refreshed row proves
		// the feed was read again.
		Host.serve(Host.sample().replace("\"minute\": 67", "\"minute\": 71"));
		tapMenu(main, "Refresh");
		// The bar beside the last option used, match type, shows while loading, and the sort-by
		// bar stays hidden.
		View progress = main.findViewById(R.id.progressBarMatchType);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.progressBarSortBy).getVisibility());
		// The bar returning to GONE marks the end of the reload, and the live filter chosen before
		// is still applied.
		Host.runUntil(() -> progress.getVisibility() == View.GONE);
		assertEquals(Arrays.asList(
				"Live | Barcelona | 1 | 0 | Inter | 71 min",
				"Manchester United | 0 | 0 | Liverpool | 12 min"), rows());
	}

	@Test
	public void statusAndLeagueCodesTheCodeDoesNotKnow() throws Exception {
		// abandoned is a status the list does not group, and ucl and UCL differ only in case.
		Host.serve("{\"items\":[" + match("1", "abandoned", "ucl", "Alpha", "Beta") + ","
				+ match("2", "finished", "UCL", "Gamma", "Delta") + ","
				+ match("3", "finished", "ucl", "Eps", "Zeta") + "]}");
		launch();
		// The abandoned match is left out of the status view, and both finished matches fall under
		// Ended.
		assertEquals(Arrays.asList("Ended | Gamma | 1 | 0 | Delta | Finished",
				"Eps | 1 | 0 | Zeta | Finished"), rows());
		tap(main.findViewById(R.id.btnSortBy));
		choose(1);
		// By league the abandoned match is listed with Error as its status; ucl and UCL form
		// separate groups, each headed by its contest text, with the lowercase group first.
		assertEquals(Arrays.asList("Cup ucl | Alpha | 1 | 0 | Beta | Error",
				"Eps | 1 | 0 | Zeta | Finished", "Cup UCL | Gamma | 1 | 0 | Delta | Finished"), rows());
	}

	@Test
	public void nationalTeamsShowTheirCountryFlags() throws Exception {
		// Team names that match a country give that country's flag for host and guest.
		Host.serve("{\"items\":[" + match("1", "finished", "wc_2010", "England", "France") + ","
				+ match("2", "finished", "wc_2010", "Spain", "Chile") + "]}");
		launch();
		ListView list = main.findViewById(R.id.allScoresList);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals(R.drawable.england, shadowOf(first.findViewById(R.id.host_Flag).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.france, shadowOf(first.findViewById(R.id.guest_Flag).getBackground()).getCreatedFromResId());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals(R.drawable.spain, shadowOf(second.findViewById(R.id.host_Flag).getBackground()).getCreatedFromResId());
	}

	@Test
	public void anUpcomingMatchWithoutAScoreIsListed() throws Exception {
		// Dropping the score string leaves a row with no score columns.
		Host.serve("{\"items\":[" + match("1", "not_started", "eng_pl", "Arsenal", "Chelsea").replace("1-0", "") + "]}");
		launch();
		// The item has no start time, and the row shows 1/Jan - 00:00 under the UTC default.
		assertEquals(Arrays.asList("Upcoming | Arsenal | Chelsea | 1/Jan - 00:00"), rows());
	}

	@Test
	public void forumsOpenTheBrowserAndTheReturnSchedulesTheUpdate() throws Exception {
		launch();
		tapMenu(main, "Forums");
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.scoresite.example/forums/", browser.getDataString());

		// The update re-applies the current option: a search of "chel" cut to "ch" empties the list.
		tap(main.findViewById(R.id.mainSearchBtn));
		EditText search = main.findViewById(R.id.searchString);
		search.setText("chel");
		search.setText("ch");
		idle(1000);
		assertEquals(2, rows().size());
		// Returning from the browser schedules an update of the list.
		shadowOf(main).receiveResult(browser, 0, null);
		// Before 60 seconds have passed the list is unchanged; the update runs in the following
		// second.
		idle(59000);
		assertEquals(2, rows().size());
		idle(1000);
		assertEquals(0, rows().size());
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() throws Exception {
		launch();
		tapMenu(main, "Feedback");
		Intent feedback = shadowOf(main).getNextStartedActivity();
		assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
		// The feedback screen is built from the captured intent and shows the three feedback texts
		// in order.
		Activity screen = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
		assertEquals(Arrays.asList(main.getString(R.string.feedbackText1),
				main.getString(R.string.feedbackText2), main.getString(R.string.feedbackText3)),
				Host.lines(screen.findViewById(android.R.id.content)));
	}

	@Test
	public void exitEndsTheProcess() throws Exception {
		launch();
		tapMenu(main, "Exit");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void theBannerIsShownAndOpensTheBrandPage() throws Exception {
		launch();
		ImageView ad = main.findViewById(R.id.ad);
		// The banner image arrives after launch, so the test waits until the view has a drawable.
		Host.runUntil(() -> ad.getDrawable() != null);
		Bitmap banner = ((BitmapDrawable) ad.getDrawable()).getBitmap();
		assertEquals(320, banner.getWidth());
		tap(ad);
		assertEquals("http://scoresite.example/brands/bwin.php",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void aFeedThatAnswersNothingOrNotJson() throws Exception {
		// An empty body counts as no answer and brings up the Sorry dialog.
		Host.serve("");
		launch();
		assertEquals("Sorry", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("Service don't respond.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// A body that is not JSON is shown word for word as the dialog message, and its neutral
		// button closes the main screen.
		main.parseResponseString("<html>busy</html>");
		idle(1000);
		assertEquals("<html>busy</html>", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEUTRAL));
		assertTrue(main.isFinishing());
	}

	@Test
	public void aFeedWithoutItemsShowsNoMatchesFound() throws Exception {
		Host.serve("{\"status\":\"no games today\"}");
		// Host.launch is used directly, and the wait is on the status text becoming visible.
		main = (SoccerListActivity) Host.launch();
		TextView status = main.findViewById(R.id.StatusTextView);
		Host.runUntil(() -> status.getVisibility() == View.VISIBLE);
		assertEquals("No Matches Found", status.getText().toString());
	}

	private void tapRow(int position) {
		ListView list = main.findViewById(R.id.allScoresList);
		// The row view, position and id are passed as the list would pass them for a real tap,
		// with the id equal to the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle(1000);
	}

	/**
	 * Builds one feed item with score 1-0 whose contest text is "Cup " plus the league code, so a
	 * league header reads, for example, Cup ucl.
	 */
	private static String match(String id, String status, String league, String host, String guest) {
		return "{\"id\":\"" + id + "\",\"status\":\"" + status + "\",\"score\":\"1-0\","
				+ "\"contest\":{\"text\":\"Cup " + league + "\",\"value\":\"" + league + "\"},"
				+ "\"teams\":{\"hosts\":\"" + host + "\",\"guests\":\"" + guest + "\"}}";
	}
}
