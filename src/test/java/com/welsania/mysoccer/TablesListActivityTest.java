/*
 * Robolectric tests pick a league in the "Tables" dialog on main, build TablesListActivity from
 * the Intent that pick starts, and check the standings, the empty-league status and the
 * service-failure dialog. Every test calls launch() before anything else. Loading finishes later
 * than setup, so each test waits with Host.runUntil before it asserts.
 */
package com.welsania.mysoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TablesListActivityTest extends AppTest {
	TablesListActivity tables;

	@Test
	public void tablesShowTheChosenLeaguesStandings() throws Exception {
		launch();
		openTables(2);
		// The rows are read only after the pool holds data; asserting earlier would see an empty
		// list.
		Host.runUntil(() -> tables.receivedTablesDataPool.size() > 0);
		assertEquals("England Premier League",
				((TextView) tables.findViewById(R.id.league_name_tables)).getText().toString());
		assertEquals(Arrays.asList(
				"1 | Chelsea | 2 | 1 | 0 | 1 | 3 | 2 | 3",
				"2 | Arsenal | 1 | 1 | 0 | 0 | 2 | 1 | 3",
				"3 | Liverpool | 1 | 0 | 1 | 0 | 1 | 1 | 1",
				"4 | Everton | 2 | 0 | 1 | 1 | 1 | 3 | 1"),
				Host.lines(tables.findViewById(R.id.tablesListView)));
		tapMenu(tables, "Back");
		assertTrue(tables.isFinishing());
	}

	@Test
	public void eachLeaguePositionOpensItsLeagueCode() throws Exception {
		launch();
		// Index i is the dialog position, so position 2 gives "eng_pl" (used by the standings
		// test) and position 3 gives "spa_ll" (used by the no-data test).
		String[] codes = { "ucl", "cuefa", "eng_pl", "spa_ll", "ger_bl", "fra_l1", "neth_ed", "eng_cs" };
		for (int position = 0; position < codes.length; position++) {
			// Each pass goes through the dialog again, and getNextStartedActivity takes that
			// pass's Intent off Robolectric's queue.
			assertEquals(codes[position], chooseLeague(position).getStringExtra("leagueId"));
		}
	}

	@Test
	public void aLeagueWithoutDataShowsNoTablesFound() throws Exception {
		launch();
		openTables(3);
		TextView status = tables.findViewById(R.id.StatusTextView_Tables);
		Host.runUntil(() -> status.getVisibility() == View.VISIBLE);
		assertEquals("No Tables Found", status.getText().toString());
	}

	@Test
	public void aServiceThatGivesNothingShowsSorry() throws Exception {
		launch();
		// Set before openTables so that the activity's first request already gets the empty reply.
		Host.serve("");
		openTables(2);
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog sorry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sorry. Service Failed.", shadowOf(sorry).getTitle());
		assertEquals("Service don't respond.", shadowOf(sorry).getMessage());
		// Pressing the neutral button must end the activity, not just close the dialog.
		tap(sorry.getButton(AlertDialog.BUTTON_NEUTRAL));
		assertTrue(tables.isFinishing());
	}

	private Intent chooseLeague(int position) {
		tapMenu(main, "Tables");
		AlertDialog leagues = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select a League", shadowOf(leagues).getTitle());
		choose(position);
		tap(leagues.getButton(AlertDialog.BUTTON_POSITIVE));
		return shadowOf(main).getNextStartedActivity();
	}

	private void openTables(int position) {
		// Clears the dialogs Robolectric has recorded so far, so getLatestAlertDialog only reports
		// what this opening shows.
		ShadowAlertDialog.reset();
		// setup() drives the activity through create, start and resume, which starts the loading
		// the tests then wait for.
		tables = Robolectric.buildActivity(TablesListActivity.class, chooseLeague(position)).setup().get();
	}
}
