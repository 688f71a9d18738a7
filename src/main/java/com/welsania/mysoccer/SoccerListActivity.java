/*
 * Loads a match feed, parses its "items" array into ScoresData and shows one list, backed by the
 * adapter's pool, that the user can switch between views. parseResponseString turns the reply text
 * into a JSONObject and posts updateMainList. updateMainList parses the matches and calls
 * updateAllDataPools, which splits them by status and by league and posts updateData_SecondThread.
 * That copies the pool named by selectedOption into receivedScoresDataPool and then posts
 * refresh_Screen, which notifies the adapter and tidies the status text and progress indicators.
 * selectedOption is set by the sort and match-type dialogs and by the search button, and every
 * pool change reaches the list through guiThreadHandler posts. The menu opens the tables, feedback
 * and news screens or a browser, and a return from a screen started for a result schedules one
 * refresh a minute later.
 */
package com.welsania.mysoccer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Shows the match list, which can be sorted, filtered by status or searched by team name. This
 * class also handles list row clicks, and league choices in the tables dialog through onClick.
 */
public class SoccerListActivity extends Activity implements
		AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
	/**
	 * Bound in startMainView; while it is null, updateStatusBackground and removeStatusBackground
	 * treat the views as not yet wired.
	 */
	ListView mainScoresListView;
	/**
	 * The pool the adapter shows; it is handed to ScoresAdapter in onCreate and only ever cleared
	 * and refilled, never replaced, so the adapter keeps seeing it.
	 */
	ArrayList<ScoresData> receivedScoresDataPool;
	/**
	 * Status pools filled by updateAllDataPools; they hold the same ScoresData objects as
	 * tempScoresDataPool, not copies.
	 */
	ArrayList<ScoresData> activeMatcheScoresDataPool;
	ArrayList<ScoresData> upComingMatcheScoresDataPool;
	ArrayList<ScoresData> finishedMatcheScoresDataPool;
	/**
	 * Matches grouped by league in the fixed order set in updateSortDataPoolBasedOnLeague; shown
	 * for the "League" option.
	 */
	ArrayList<ScoresData> sortByLeagueScoresDataPool;

	/**
	 * Active, then upcoming, then finished matches; shown for the "Time" option.
	 */
	ArrayList<ScoresData> sortedByTimeDataPool;
	EventAdapter eventAdapter;

	/**
	 * Every match parsed from the last reply; the source of the status and league pools and of
	 * search.
	 */
	ArrayList<ScoresData> tempScoresDataPool;

	ScoresAdapter adapterSetToList;
	/**
	 * The "items" array of the last parsed reply, read by updateMainList.
	 */
	JSONArray arrayScores;
	/**
	 * Holds one entry while updateMainList parses.
	 */
	JSONObject tmpScores;
	TextView statusTextView;
	/**
	 * Loaded from resources in onCreate; its entries double as the option strings that
	 * updateScoresDataPoll compares.
	 */
	String[] sortByOptionsArray;
	String[] matchTypesArray;
	ArrayAdapter<String> sortByTypesArrayAdapter;
	ArrayAdapter<String> matchTypesArrayAdapter;
	Button btnSortBy;
	Button btnMatchType;
	AlertDialog dialogSortBy;
	AlertDialog dialogMatchType;
	/**
	 * Created in onCreate on the main thread, so everything posted to it runs there.
	 */
	Handler guiThreadHandler;
	LinearLayout searchPanel;
	Button btnMainSearch;
	EditText searchString;
	ImageView ad_Image;
	/**
	 * Static, so it outlives the activity and is shared by every instance.
	 */
	static Bitmap bannerBitmap;
	/**
	 * Text for showExceptionMessage, set just before that runnable is posted.
	 */
	String exception_message;
	/**
	 * Static record of the view last chosen, set from the SORT_BY_*, SHOW_* and MIAN_SEARCH_BUTTON
	 * constants.
	 */
	public static String SELECTE_OPTION = "";
	public static GoogleAnalyticsTracker tracker;
	// A custom background picture for the tables screen; null keeps mainBackgroundColor.
	public static String backgroundFilePath;
	/**
	 * The option whose pool updateScoresDataPoll shows next and whose progress bar fetchList
	 * picks; null until startMainView sets it.
	 */
	String selectedOption;
	/**
	 * Dot counter for statusTextHandler, wrapped back to 0 when it passes 3.
	 */
	int tempCount = 0;

	/**
	 * The text the dot animation surrounds; "" means no status, and "No Matches Found" stays until
	 * removeStatusBackground resets it.
	 */
	String current_status_background_resource_Text = "";
	/**
	 * Index of the current choice; it preselects the dialog item and is re-applied when the dialog
	 * is cancelled.
	 */
	int currentSortByOptionIndex = 0;
	int currentMatchTypeIndex = 0;
	/**
	 * True until updateScoresDataPoll first runs.
	 */
	boolean isFirstTimeShow = true;
	private static final String TAG = "SoccerListActivity";
	public static final String SORT_BY_TIME = "sort_by_time";
	public static final String SORT_BY_LEAGUE = "sort_by_league";
	public static final String SHOW_UPCOMING_MATCHES = "show_upcoming_matches";
	public static final String SHOW_FINISHED_MATCHES = "show_finised_matches";
	public static final String SHOW_ACTIVE_MATCHES = "show_active_matches";
	public static final String MIAN_SEARCH_BUTTON = "mainSearchButton";
	private static final boolean DEBUG = true;

	// MENU
	private static final int TABLES_MENU_ID = Menu.FIRST;
	/**
	 * Ids count up from Menu.FIRST so each item gets its own id.
	 */
	private static final int FORUM_MENU_ID = Menu.FIRST + 1;
	private static final int FEEDBACK_MENU_ID = Menu.FIRST + 2;
	private static final int MENU_ID_REFRESH = Menu.FIRST + 3;
	private static final int MENU_ID_EXIT = Menu.FIRST + 4;
	private static final int NEWS_MENU_ID = Menu.FIRST + 5;

	/**
	 * Shown in onCreate and closed by refresh_Screen or showExceptionMessage.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * One ListRequester is reused; each fetchList runs it on a new Thread.
	 */
	private ListRequester listRequester;
	/**
	 * The three bars are null until startMainView binds them; fetchList shows one and
	 * refresh_Screen hides all.
	 */
	private ProgressBar progressBarSortBy = null;
	private ProgressBar progressBarMatchType = null;
	private ProgressBar progressBarSearch = null;

	// Leagues
	public static final int CHAMPIONS_LEAGUE_ID = 0;
	/**
	 * These are positions in the listOFleagues array, not declaration order: France is 5 and Spain
	 * is 3.
	 */
	public static final int EUFA_EUROPA_LEAGUE_ID = 1;
	public static final int ENGLISH_PREMIER_LEAGUE_ID = 2;
	public static final int FRANCE_LEAGUE_ID = 5;
	public static final int SPAIN_PRIMERA_DIVISION_LEAGUE_ID = 3;
	public static final int GERMAN_BUNDESLIGA_LEAGUE_ID = 4;
	public static final int HOLLAND_EREDIVISIE_LEAGUE_ID = 6;
	public static final int ENGLAND_CHAMPIONSHIP_LEAGUE_ID = 7;
	public static final String LEAGUE_ID = "leagueId";
	/**
	 * League code sent to the tables screen; onClick updates it and it persists across dialogs.
	 */
	public String leagueSelectedForTables = "ucl";
	/**
	 * Used when starting the tables screen; onActivityResult does not check it.
	 */
	private static final int TABLES_ACTIVITY_REQ_CODE = 22;
	/**
	 * The events popup, kept so its OK button can cancel it.
	 */
	Dialog dialog;
	/**
	 * Set only when a reply parses as a JSON object.
	 */
	private JSONObject response;

	/**
	 * Creates empty pools, the adapter and the loading dialog, and defers view binding and the
	 * first fetch to startMainView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Both string arrays supply the dialog items and the exact option strings that
		// updateScoresDataPoll and fetchList compare.
		sortByOptionsArray = this.getResources()
				.getStringArray(R.array.sortBY);
		matchTypesArray = this.getResources().getStringArray(
				R.array.matchTypeArray);
		guiThreadHandler = new Handler();
		// The pools are created once here; later loads only clear and refill them.
		receivedScoresDataPool = new ArrayList<ScoresData>();
		tempScoresDataPool = new ArrayList<ScoresData>();
		activeMatcheScoresDataPool = new ArrayList<ScoresData>();
		upComingMatcheScoresDataPool = new ArrayList<ScoresData>();
		finishedMatcheScoresDataPool = new ArrayList<ScoresData>();
		sortByLeagueScoresDataPool = new ArrayList<ScoresData>();
		sortedByTimeDataPool = new ArrayList<ScoresData>();

		adapterSetToList = new ScoresAdapter(this, R.layout.socceritem,
				receivedScoresDataPool);
		// Automatic notification is off. Changes to receivedScoresDataPool reach the list only
		// through the explicit notifyDataSetChanged calls in refresh_Screen and in the search
		// button handler.
		adapterSetToList.setNotifyOnChange(false);

		tracker = new GoogleAnalyticsTracker();
		listRequester = new ListRequester(this);

		// Indeterminate and cancelable; refresh_Screen or showExceptionMessage closes it.
		progressDialog = ProgressDialog.show(this, null,
				"Please wait while loading...", true, true);

		// The views are looked up 200 ms later, and only then is the list fetched, so a reply
		// always finds them bound.
		guiThreadHandler.postDelayed(startMainView, 200);
	}

	/**
	 * Binds views, builds the two choice dialogs and wires the buttons, then starts the banner
	 * download and the first fetch; it runs once, 200 ms after onCreate.
	 */
	void startMainView() {

		mainScoresListView = (ListView) findViewById(R.id.allScoresList);
		mainScoresListView.setFocusable(true);
		mainScoresListView.requestFocus();
		mainScoresListView.setFastScrollEnabled(true);

		btnSortBy = (Button) findViewById(R.id.btnSortBy);
		btnSortBy.setFocusable(false);
		// The sort button starts pressed because the sort option is the one shown first.
		btnSortBy.setBackgroundResource(R.drawable.spinner_pressed);

		btnMatchType = (Button) findViewById(R.id.btnMatchType);

		btnMatchType.setBackgroundResource(R.drawable.my_spinner);
		btnMatchType.setFocusable(false);
		progressBarSortBy = (ProgressBar) findViewById(R.id.progressBarSortBy);
		progressBarMatchType = (ProgressBar) findViewById(R.id.progressBarMatchType);
		progressBarSearch = (ProgressBar) findViewById(R.id.progressBarSearch);

		// Built once, so its first checked item is currentMatchTypeIndex as it stands now, 0 on a
		// fresh start.
		dialogMatchType = new AlertDialog.Builder(this)
				.setSingleChoiceItems(matchTypesArray, currentMatchTypeIndex,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int pos) {
								hideSearchPannel();
								currentMatchTypeIndex = pos;

								selectedOption = matchTypesArray[pos];
								// Only the displayed pool changes; no new request is made, so the
								// match-type progress bar is not shown here.
								guiThreadHandler.post(updateData_SecondThread);
								Log.i("SoccerListActivity dialogMatchType.OnClickListener",
										"The SELECTED  option is "
												+ selectedOption);

								btnMatchType
										.setText(matchTypesArray[currentMatchTypeIndex]);

								dialog.dismiss();

							}
						}).setCancelable(true)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						hideSearchPannel();
						// Cancelling re-applies the current match type, so the list is refreshed
						// even when nothing new is picked.
						selectedOption = matchTypesArray[currentMatchTypeIndex];
						guiThreadHandler.post(updateData_SecondThread);
						Log.i("SoccerListActivity dialogMatchType.OnClickListener",
								"The SELECTED  option is " + selectedOption);

					}
				}).create();

		dialogSortBy = new AlertDialog.Builder(this)
				.setSingleChoiceItems(sortByOptionsArray,
						currentSortByOptionIndex,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int pos) {
								hideSearchPannel();
								currentSortByOptionIndex = pos;
								selectedOption = sortByOptionsArray[pos];

								Log.i("SoccerListActivity dialogSortBy.OnClickListener",
										"The SELECTED  option is "
												+ selectedOption);

								guiThreadHandler.post(updateData_SecondThread);
								btnSortBy
										.setText(sortByOptionsArray[currentSortByOptionIndex]);
								dialog.dismiss();
							}
						}).setCancelable(true)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						hideSearchPannel();
						// Cancelling re-applies the current sort option, so the list is refreshed
						// even when nothing new is picked.
						selectedOption = sortByOptionsArray[currentSortByOptionIndex];

						Log.i("SoccerListActivity dialogSortBy.OnClickListener",
								"The SELECTED  option is " + selectedOption);

						guiThreadHandler.post(updateData_SecondThread);
					}
				}).create();

		// Each control swaps the pressed background so only the active one looks selected, and the
		// search button is reset.
		btnSortBy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnSortBy.setBackgroundResource(R.drawable.spinner_pressed);
				btnMatchType.setBackgroundResource(R.drawable.my_spinner);
				// btnMainSearch is bound further down this method, before any click can arrive.
				btnMainSearch.setBackgroundResource(R.drawable.mybutton);
				dialogSortBy.show();
			}
		});
		btnMatchType.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnSortBy.setBackgroundResource(R.drawable.my_spinner);
				btnMatchType
						.setBackgroundResource(R.drawable.spinner_pressed);
				btnMainSearch.setBackgroundResource(R.drawable.mybutton);
				dialogMatchType.show();
			}
		});

		statusTextView = (TextView) findViewById(R.id.StatusTextView);
		searchPanel = (LinearLayout) findViewById(R.id.searchPannel);
		btnMainSearch = (Button) findViewById(R.id.mainSearchBtn);
		btnMainSearch.setFocusable(false);
		btnMainSearch.setOnClickListener(getbtnMainSearchOnClickListener());
		searchString = (EditText) findViewById(R.id.searchString);
		searchString.addTextChangedListener(getTextChangeListner());
		ad_Image = (ImageView) findViewById(R.id.ad);
		// A banner tap goes through openBrowser, which also cancels the pending auto-update.
		ad_Image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				openBrowser("http://scoresite.example/brands/bwin.php");
			}
		});

		mainScoresListView.setAdapter(adapterSetToList);
		mainScoresListView.setOnItemClickListener(this);

		// The first pool shown follows the current sort option; updateScoresDataPoll forces the
		// same on its first call anyway.
		selectedOption = sortByOptionsArray[currentSortByOptionIndex];

		btnSortBy.setBackgroundResource(R.drawable.spinner_pressed);
		btnMatchType.setBackgroundResource(R.drawable.my_spinner);
		btnMainSearch.setBackgroundResource(R.drawable.mybutton);
		btnSortBy.setText(sortByOptionsArray[currentSortByOptionIndex]);
		btnMatchType.setText(matchTypesArray[currentMatchTypeIndex]);

		// The banner download runs on its own thread and hands the image back through
		// guiThreadHandler.
		new Thread(downloadAdImgThread).start();
		// On this first call isFirstTimeShow is still true, so fetchList skips the progress bars.
		fetchList();
	}

	/**
	 * Shows the progress bar for selectedOption after the first load, then starts a request
	 * thread.
	 */
	private void fetchList() {

		// The per-control progress bars are used only after the first list has been shown, because
		// updateScoresDataPoll clears isFirstTimeShow.
		if (!isFirstTimeShow) {

			// Sort options 0 to 1 and match types 0 to 2 are taken to exist in the resource
			// arrays. "Search" is the value set by the search button.
			if (selectedOption.equalsIgnoreCase(sortByOptionsArray[0])
					|| selectedOption.equalsIgnoreCase(sortByOptionsArray[1])) {
				progressBarSortBy.setVisibility(View.VISIBLE);
			} else if (selectedOption.equalsIgnoreCase(matchTypesArray[0])
					|| selectedOption.equalsIgnoreCase(matchTypesArray[1])
					|| selectedOption.equalsIgnoreCase(matchTypesArray[2])) {
				progressBarMatchType.setVisibility(View.VISIBLE);
			} else if (selectedOption.equalsIgnoreCase("Search")) {
				progressBarSearch.setVisibility(View.VISIBLE);
			}
		}

		// A new thread on every call, so a refresh while one is running starts a second request.
		new Thread(listRequester).start();

	}

	// Main Update Thread
	private Runnable updateMainList = new Runnable() {

		// Runs on the main thread: rebuilds tempScoresDataPool from arrayScores and, if anything
		// parsed, every derived pool.
		public void run() {

			// With no array stored yet, nothing is cleared or rebuilt.
			if (arrayScores != null) {

				try {
					// Every pool is cleared before rebuilding, because updateAllDataPools and its
					// helpers only append.
					tempScoresDataPool.clear();
					activeMatcheScoresDataPool.clear();
					upComingMatcheScoresDataPool.clear();
					finishedMatcheScoresDataPool.clear();
					sortByLeagueScoresDataPool.clear();
					sortedByTimeDataPool.clear();
					receivedScoresDataPool.clear();

					// If an entry fails to parse, the loop stops and the entries read so far are
					// still used.
					for (int i = 0; i < arrayScores.length(); i++) {
						// Entries are parsed in reply order, which every derived pool keeps within
						// its groups.
						tmpScores = arrayScores.getJSONObject(i);

						if (tmpScores != null) {
							tempScoresDataPool.add(new ScoresData(tmpScores));
						}
						tmpScores = null;

					}

				} catch (JSONException e) {
					Log.e("updateMainList", e.toString());
				}

				// When nothing was parsed, no display update is scheduled and the list view is not
				// notified.
				if (tempScoresDataPool.size() != 0) {
					updateAllDataPools();
				}

			}

		}
	};

	// Error message Thread
	private Runnable showExceptionMessage = new Runnable() {

		// Posted by parseResponseString; its only button, Exit, finishes the activity.
		public void run() {
			// The loading dialog is closed before the error is shown. Exit finishes the activity.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			AlertDialog.Builder message_dialog = new AlertDialog.Builder(
					SoccerListActivity.this);
			message_dialog.setTitle("Sorry");
			message_dialog.setMessage(exception_message);

			message_dialog.setNeutralButton("Exit",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							exit();
						}
					});

			message_dialog.show();

		}
	};
	// Main Layout Setter Thread
	Runnable startMainView = new Runnable() {

		// Wraps the method of the same name so onCreate can post it with a delay.
		public void run() {

			startMainView();
		}
	};

	// Handling Rotating text
	Handler statusTextHandler = new Handler() {
		// A field initializer on the main thread, so its messages run there.
		public void handleMessage(android.os.Message msg) {
			if (DEBUG)
				Log.i(TAG, "in statusTextHandler");

			// The counter cycles from 0 to 3, giving one to four dots on each side. For "loading"
			// that is ".loading." up to "....loading....", then back to one dot.
			if (tempCount > 3) {
				tempCount = 0;
			}

			// Example: with the text "updating" and tempCount 2 the view shows "...updating...".
			switch (tempCount) {
			case 0:
				statusTextView.setText("."
						+ current_status_background_resource_Text + ".");
				break;

			case 1:
				statusTextView.setText(".."
						+ current_status_background_resource_Text + "..");
				break;

			case 2:
				statusTextView.setText("..."
						+ current_status_background_resource_Text + "...");
				break;

			case 3:
				statusTextView.setText("...."
						+ current_status_background_resource_Text + "....");
				break;

			}
			tempCount++;
			statusTextView.invalidate();
			// The handler re-sends message 0 to itself every 800 ms. The animation keeps running
			// until that message is removed, as removeStatusBackground, onResume and the "No
			// Matches Found" path do.
			statusTextHandler.sendEmptyMessageDelayed(0, 800);
			super.handleMessage(msg);

		}

	};
	// Downloading AD-Image Thrad
	Runnable downloadAdImgThread = new Runnable() {
		// Runs off the main thread; only the image update is posted back.
		public void run() {
			loadAdImage();
			// bannerBitmap is static and is not reset before a download. A failed download
			// therefore leaves the image from an earlier load, or null.
			guiThreadHandler.post(new Runnable() {
				public void run() {
					// A null bitmap leaves the image view empty.
					ad_Image.setImageBitmap(bannerBitmap);
					ad_Image.invalidate();
				}
			});
		}
	};

	// Auto Updating runnables
	Runnable updateData = new Runnable() {
		public void run() {
			Log.i(TAG, "I am getting Updated");

			// updateData runs once per scheduling. It is posted 60 s after any activity result. It
			// is removed before leaving for another screen and in onDestroy.
			guiThreadHandler.post(updateData_SecondThread);

		}
	};

	Runnable updateData_SecondThread = new Runnable() {
		public void run() {

			// Switches the shown pool to selectedOption first, and 100 ms later refresh_Screen
			// redraws.
			updateScoresDataPoll(selectedOption);
			guiThreadHandler.postDelayed(refresh_Screen, 100);

		}
	};

	Runnable refresh_Screen = new Runnable() {
		// Redraws the list and then sets the status text, the loading dialog and the progress bars
		// to match the pool now shown.
		public void run() {

			// The adapter is notified for an empty list too, so a filter without matches clears
			// the rows.
			try {
				adapterSetToList.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Clearing first resets the sticky "No Matches Found" text, so the check below can
			// show it again when the chosen pool is empty while the reply had matches.
			if (tempScoresDataPool.size() != 0) {
				removeStatusBackground();
			}
			if (receivedScoresDataPool.size() == 0) {
				updateStatusBackground("No Matches Found");
			}

			// Closes the first loading dialog once the first list is shown.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// All three progress bars are hidden, whichever one was shown.
			progressBarSortBy.setVisibility(View.GONE);
			progressBarMatchType.setVisibility(View.GONE);
			progressBarSearch.setVisibility(View.GONE);

		}
	};

	// Shows the animated loading status text
	private void setLoadingBackground() {
		updateStatusBackground("loading");
	}

	// Thread safe status text
	synchronized void updateStatusBackground(String status_Text) {
		// Once the status text is "No Matches Found" it sticks. Later calls ignore the new text,
		// stop the dot animation and re-show that message. This lasts until removeStatusBackground
		// resets the text to "".
		if (current_status_background_resource_Text
				.equalsIgnoreCase("No Matches Found")) {
			statusTextHandler.removeMessages(0);
			statusTextView = (TextView) findViewById(R.id.StatusTextView);
			statusTextView.setText(current_status_background_resource_Text);

		} else {
			current_status_background_resource_Text = status_Text;

			// The status is shown only after the view wiring has run and while the list is empty.
			// Otherwise only the stored text changes.
			if (mainScoresListView != null
					&& receivedScoresDataPool.size() == 0) {
				if (statusTextView == null) {
					statusTextView = (TextView) findViewById(R.id.StatusTextView);
				}

				statusTextView.setVisibility(View.VISIBLE);
				// The plain text shows first; the animation then replaces it with the dotted form.
				statusTextView.setText(status_Text);

				// Only these two words start the dot animation; any other text is shown as it is.
				if (status_Text.equals("loading")
						|| status_Text.equals("updating")) {
					// Message 0 starts the 800 ms cycle in statusTextHandler.
					statusTextHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	// Thread Safe status text
	synchronized void removeStatusBackground() {

		current_status_background_resource_Text = "";

		// statusTextView is bound in the same startMainView run as the list view, so the list view
		// check covers both.
		if (mainScoresListView != null
				&& statusTextView.isShown()) {

			statusTextView.setVisibility(View.GONE);
			// Removing message 0 ends the dot animation.
			statusTextHandler.removeMessages(0);
		}

	}

	/**
	 * Takes the raw reply text; all screen work is posted to guiThreadHandler rather than done
	 * here.
	 */
	void parseResponseString(String response_string) {
		try {
			response = new JSONObject(response_string);
		} catch (Exception e) {
			e.printStackTrace();
			// An empty reply becomes a fixed message. Any other reply that cannot be parsed is
			// shown to the user as it is.
			if (response_string.equals("")) {
				exception_message = "Service don't respond.";
			} else {
				exception_message = response_string;
			}
			guiThreadHandler.post(showExceptionMessage);

		}

		if (response != null) {
			try {
				// A reply without an "items" array is treated as no matches.
				arrayScores = response.getJSONArray("items");
				// The pools are rebuilt on the main thread from the array stored just above.
				guiThreadHandler.post(updateMainList);
			} catch (Exception e) {
				e.printStackTrace();
				guiThreadHandler.post(new Runnable() {
					public void run() {
						Log.i(TAG, "I am getting called in the No Matches Found ");
						updateStatusBackground("No Matches Found");
						// Also stops a dot animation that a loading status may have started
						// earlier.
						statusTextHandler.removeMessages(0);

					}
				});

			}

		}

	}

	//terminate
	void exit() {
		// Only finishes this activity; the menu's Exit item ends the whole process instead.
		finish();
	}

	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		try {
			// The index comes from the row view's tag, not the position argument. The adapter must
			// tag each row with its Integer index in receivedScoresDataPool. A tag of another type
			// is logged and the click is ignored.
			int position = (Integer) view.getTag();
			// Only ClassCastException is caught; a null tag fails on unboxing with a
			// NullPointerException.
			openEventsPopUp(receivedScoresDataPool.get(position));
		} catch (ClassCastException e) {
			Log.e("onItemClick", "Item identification failed.");
		}

	}

	/**
	 * Opens a reminder picker for matches not yet started and an events popup for every other
	 * status.
	 */
	private void openEventsPopUp(final ScoresData scoresData) {

		// A match that has not started gets a reminder choice, which only shows a toast with the
		// choice, id and status.
		if (scoresData.getStatus().equalsIgnoreCase("not_started")) {
			final String strTime[] = { "before 30 min", "before 1 hour",
					"before 1.5 hour" };

			// Selection of time
			new AlertDialog.Builder(this)
					.setTitle("Remined me before match starts:")
					.setSingleChoiceItems(strTime, -1,
							new DialogInterface.OnClickListener() {

								// No item starts checked; picking one shows the toast and closes
								// the dialog at once.
								public void onClick(DialogInterface dialog,
										int which) {

									Toast
											.makeText(
													SoccerListActivity.this,
													strTime[which]
															+ "\nID: "
															+ scoresData
																	.getId()
															+ "\nStatus: "
															+ scoresData
																	.getStatus(),
													Toast.LENGTH_SHORT).show();
									dialog.dismiss();

								}
							}).show();

		} else {

			// Kept in a field so the OK button listener can cancel it.
			dialog = new Dialog(this);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The popup layout has to provide noEventsText, allEventsList and ok_dialog, which are
			// looked up in the dialog, not the activity.
			dialog.setContentView(R.layout.popup);
			dialog.setCancelable(true);
			TextView noEventsText = (TextView) dialog
					.findViewById(R.id.noEventsText);
			ListView eventsList = (ListView) dialog
					.findViewById(R.id.allEventsList);
			// An empty event list shows a text in place of the list.
			if (scoresData.getArrayEvents().size() == 0) {
				noEventsText.setVisibility(View.VISIBLE);
				noEventsText.setText("There are no Events..!!");
				eventsList.setVisibility(View.GONE);
			} else {
				eventsList.setVisibility(View.VISIBLE);
				noEventsText.setVisibility(View.GONE);

				// Replaced on every popup, so the field holds the adapter of the last match
				// opened.
				eventAdapter = new EventAdapter(this, R.layout.eventitem,
						scoresData.getArrayEvents());
				eventsList.setAdapter(eventAdapter);
			}

			Button ok = (Button) dialog.findViewById(R.id.ok_dialog);
			ok.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					dialog.cancel();
				}
			});

			dialog.show();

		}

	}

	/**
	 * Splits the parsed matches by status and by league, then schedules the display update. It
	 * relies on updateMainList having cleared the pools first.
	 */
	private void updateAllDataPools() {
		if (DEBUG)
			Log.i(TAG, "in updateAllDataPools()");

		// update all list pools (active,upcoming,finished matches)
		for (ScoresData data : tempScoresDataPool) {
			// Status matching ignores case. A match with any other status goes into no status
			// pool, but it still appears in the league view and in search.
			if (data.getStatus().equalsIgnoreCase("active")) {
				activeMatcheScoresDataPool.add(data);
			} else if (data.getStatus().equalsIgnoreCase("not_started")) {
				upComingMatcheScoresDataPool.add(data);
			} else if (data.getStatus().equalsIgnoreCase("finished")) {
				finishedMatcheScoresDataPool.add(data);
			}
		}
		// Runs after the loop because it joins the three status pools filled there.
		updateSortDatePoolBasedOnMatchStatus();
		updateSortDataPoolBasedOnLeague();

		// The displayed pool is chosen from the rebuilt pools 500 ms later.
		guiThreadHandler.postDelayed(updateData_SecondThread, 500);

	}

	/**
	 * Example: statuses finished, active, not_started, active give active, active, upcoming,
	 * finished, with the first active match, the upcoming one and the finished one flagged.
	 */
	private void updateSortDatePoolBasedOnMatchStatus() {

		// Active Matches
		if (activeMatcheScoresDataPool.size() > 0) {
			// The first match of each status group is flagged. Groups follow in the order active,
			// upcoming, finished.
			activeMatcheScoresDataPool.get(0).setFirst(true);
			for (ScoresData data : activeMatcheScoresDataPool) {
				sortedByTimeDataPool.add(data);
			}
		}
		// Upcoming matches
		if (upComingMatcheScoresDataPool.size() > 0) {
			upComingMatcheScoresDataPool.get(0).setFirst(true);
			for (ScoresData data : upComingMatcheScoresDataPool) {
				sortedByTimeDataPool.add(data);
			}
		}
		// Finished matches
		if (finishedMatcheScoresDataPool.size() > 0) {
			finishedMatcheScoresDataPool.get(0).setFirst(true);
			for (ScoresData data : finishedMatcheScoresDataPool) {
				sortedByTimeDataPool.add(data);
			}
		}

	}

	/**
	 * Buckets tempScoresDataPool by league code into local lists, then appends the non-empty lists
	 * to sortByLeagueScoresDataPool.
	 */
	private void updateSortDataPoolBasedOnLeague() {
		// Leagues pools:
		ArrayList<ScoresData> worldCup2010 = new ArrayList<ScoresData>();
		ArrayList<ScoresData> englandChampionShip = new ArrayList<ScoresData>();
		ArrayList<ScoresData> championsLeagueMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> europeLeagueMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> engPremLegMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> bundesilgeGermanMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> seriaItalyMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> spainPremLeague = new ArrayList<ScoresData>();
		ArrayList<ScoresData> franceLeagueMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> eredividieHolndMatches = new ArrayList<ScoresData>();
		ArrayList<ScoresData> otherMatches = new ArrayList<ScoresData>();

		// Example: codes eng_pl, ucl, xyz, ucl become ucl, ucl, eng_pl, xyz, with the first ucl,
		// the eng_pl and the xyz entry flagged.
		for (ScoresData data : tempScoresDataPool) {
			// League codes are compared exactly, case included. Any other code goes to
			// otherMatches, which is listed last.
			if (data.getLeague_Value().equals("wc_2010")) {
				worldCup2010.add(data);
			} else if (data.getLeague_Value().equals("ucl")) {
				championsLeagueMatches.add(data);
			} else if (data.getLeague_Value().equals("cuefa")) {
				europeLeagueMatches.add(data);
			} else if (data.getLeague_Value().equals("eng_pl")) {
				engPremLegMatches.add(data);
			} else if (data.getLeague_Value().equals("spa_ll")) {
				spainPremLeague.add(data);
			} else if (data.getLeague_Value().equals("ger_bl")) {
				bundesilgeGermanMatches.add(data);
			} else if (data.getLeague_Value().equals("fra_l1")) {
				franceLeagueMatches.add(data);
			} else if (data.getLeague_Value().equals("ita_sa")) {
				seriaItalyMatches.add(data);
			} else if (data.getLeague_Value().equals("neth_ed")) {
				eredividieHolndMatches.add(data);
			} else if (data.getLeague_Value().equals("eng_cs")) {
				englandChampionShip.add(data);
			} else {
				otherMatches.add(data);
			}

		}

		// world cup
		if (worldCup2010.size() > 0) {
			// Groups are added in this fixed order whatever the order of the reply. The first
			// match of each group is flagged.
			worldCup2010.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : worldCup2010) {
				sortByLeagueScoresDataPool.add(data);
			}
		}
		// Champions League
		if (championsLeagueMatches.size() > 0) {
			championsLeagueMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : championsLeagueMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}
		// Europe League
		if (europeLeagueMatches.size() > 0) {
			europeLeagueMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : europeLeagueMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}

		// English League
		if (engPremLegMatches.size() > 0) {
			engPremLegMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : engPremLegMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}

		// Spain League
		if (spainPremLeague.size() > 0) {
			spainPremLeague.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : spainPremLeague) {
				sortByLeagueScoresDataPool.add(data);
			}
		}

		// German League
		if (bundesilgeGermanMatches.size() > 0) {
			bundesilgeGermanMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : bundesilgeGermanMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}

		// France League
		if (franceLeagueMatches.size() > 0) {
			franceLeagueMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : franceLeagueMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}
		// Italy League
		if (seriaItalyMatches.size() > 0) {
			seriaItalyMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : seriaItalyMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}
		// Holanda League
		if (eredividieHolndMatches.size() > 0) {
			eredividieHolndMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : eredividieHolndMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}
		// England Championships
		if (englandChampionShip.size() > 0) {
			englandChampionShip.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : englandChampionShip) {
				sortByLeagueScoresDataPool.add(data);
			}
		}
		// other Leagues
		if (otherMatches.size() > 0) {
			otherMatches.get(0).setFirstMatchInLeague(true);
			for (ScoresData data : otherMatches) {
				sortByLeagueScoresDataPool.add(data);
			}
		}

	}

	/**
	 * Copies the pool named by matchType into receivedScoresDataPool and records the choice in
	 * SELECTE_OPTION; it runs on the main thread through updateData_SecondThread.
	 */
	private void updateScoresDataPoll(String matchType) {
		// The first call ignores its argument and uses the current sort option. Clearing the flag
		// makes later fetchList calls show progress bars.
		if (isFirstTimeShow == true) {
			matchType = sortByOptionsArray[currentSortByOptionIndex];
			isFirstTimeShow = false;

		}

		if (DEBUG)
			Log.i(TAG, "the matchType is " + matchType);
		// Only these exact strings select a pool; any other value leaves receivedScoresDataPool
		// unchanged. They have to match the entries of the sortBY and matchTypeArray resources.
		if (matchType.equals("Live")) {
			// "Live" shows the pool of matches whose status is "active".
			SELECTE_OPTION = SHOW_ACTIVE_MATCHES;
			receivedScoresDataPool.clear();
			for (ScoresData data : activeMatcheScoresDataPool) {
				receivedScoresDataPool.add(data);
			}

		} else if (matchType.equals("Upcoming")) {
			Log.i(TAG, "In Upcomming ");
			SELECTE_OPTION = SHOW_UPCOMING_MATCHES;
			receivedScoresDataPool.clear();
			for (ScoresData data : upComingMatcheScoresDataPool) {
				receivedScoresDataPool.add(data);
			}

		} else if (matchType.equals("Finished")) {
			SELECTE_OPTION = SHOW_FINISHED_MATCHES;
			receivedScoresDataPool.clear();
			for (ScoresData data : finishedMatcheScoresDataPool) {
				receivedScoresDataPool.add(data);
			}

		}

		else if (matchType.equals("League")) {
			SELECTE_OPTION = SORT_BY_LEAGUE;
			receivedScoresDataPool.clear();
			for (ScoresData data : sortByLeagueScoresDataPool) {
				receivedScoresDataPool.add(data);
			}

		} else if (matchType.equals("Time")) {
			SELECTE_OPTION = SORT_BY_TIME;
			receivedScoresDataPool.clear();
			for (ScoresData data : sortedByTimeDataPool) {
				receivedScoresDataPool.add(data);
			}

		} else if (matchType.equals("Search")) {
			SELECTE_OPTION = MIAN_SEARCH_BUTTON;
			receivedScoresDataPool.clear();
			// Re-filters with the text already typed. With fewer than three characters the list
			// stays empty.
			doOnTextChanged(searchString.getText().toString());
		}

	}

	/**
	 * Enters search mode: shows the panel, empties the query and the list, and marks the search
	 * button pressed.
	 */
	private View.OnClickListener getbtnMainSearchOnClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				btnMatchType.setBackgroundResource(R.drawable.my_spinner);
				btnSortBy.setBackgroundResource(R.drawable.my_spinner);
				btnMainSearch
						.setBackgroundResource(R.drawable.spinner_pressed_btn);

				showSearchPannel();
				// While selectedOption is "Search", a later refresh or auto-update re-runs the
				// typed filter rather than switching pools; picking from either dialog leaves this
				// mode.
				selectedOption = "Search";
				// Clearing the text fires onTextChanged with length 0, which does nothing. The
				// list therefore stays empty until three characters are typed.
				searchString.setText("");
				SELECTE_OPTION = MIAN_SEARCH_BUTTON;
				// Cleared and notified here directly, since no refresh_Screen follows this click.
				receivedScoresDataPool.clear();
				try {
					adapterSetToList.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
	}

	/**
	 * Only onTextChanged acts; the other two callbacks do nothing.
	 */
	private TextWatcher getTextChangeListner() {
		return new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Search actions
			public void onTextChanged(CharSequence searchId, int start,
					int before, int count) {
				// Filtering starts at three characters; shorter text leaves the last results
				// displayed.
				if (searchId.length() > 2) {
					doOnTextChanged(searchId.toString());

				}
			}
		};
	}

	/**
	 * Fetches the banner with a new DefaultHttpClient and decodes it into the static bannerBitmap;
	 * BufferedHttpEntity reads the whole body into memory first.
	 */
	private void loadAdImage() {
		HttpGet httpRequest = null;
		try {
			httpRequest = new HttpGet((new URL(
					"http://scoresite.example/brands/bwin.jpg").toURI()));
		} catch (Exception e) {
			Log.i("devuser", "devuser exception 11" + e.getMessage());
		}
		try {
			HttpClient httpclient = new DefaultHttpClient();

			HttpResponse response = httpclient.execute(httpRequest);
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			InputStream instream = bufHttpEntity.getContent();
			// decodeStream gives null for data it cannot decode.
			bannerBitmap = BitmapFactory.decodeStream(instream);

		} catch (IOException e) {
			Log.e("SoccerListActivity", "Image DownLoad Failed"
					+ e.getMessage());
		}

	}

	public void openBrowser(String link) {
		// The pending auto-update is cancelled. onActivityResult schedules it again when the
		// browser returns for request code 123.
		guiThreadHandler.removeCallbacks(updateData);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		startActivityForResult(intent, 123);

	}

	private void showSearchPannel() {
		searchPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Every sort or match-type dialog action calls this, which hides the search field again.
	 */
	private void hideSearchPannel() {
		searchPanel.setVisibility(View.GONE);
	}

	/**
	 * Returns a listener whose callbacks do nothing.
	 */
	public AbsListView.OnScrollListener get_OnScrollListener() {
		return new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView arg0, int firstVissibelItem,
					int arg2, int arg3) {
			}

			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		};
	}

	/**
	 * Filters the whole last reply, not the pool chosen before, into receivedScoresDataPool by
	 * team name.
	 */
	public void doOnTextChanged(String searchId) {
		// Checked here as well because updateScoresDataPoll calls this directly with the current
		// text.
		if (searchId.length() > 2) {
			receivedScoresDataPool.clear();
			// Matches are gathered apart and then copied in, keeping reply order.
			ArrayList<ScoresData> searchDataPool = new ArrayList<ScoresData>();

			for (ScoresData data : tempScoresDataPool) {
				String guests = data.getGuests().toLowerCase();
				String hosts = data.getHost().toLowerCase();

				// This is a case-insensitive substring match on either team, so "unit" matches
				// "Manchester United".
				if (guests.contains(searchId.toLowerCase())
						|| hosts
								.contains(searchId.toLowerCase())) {
					searchDataPool.add(data);
				}

			}
			for (ScoresData data : searchDataPool) {
				receivedScoresDataPool.add(data);
			}

			// When results were found the list is not empty, so this only stores "loading" and
			// nothing is shown.
			setLoadingBackground();
			// refresh_Screen notifies the adapter and shows "No Matches Found" when nothing
			// matched.
			guiThreadHandler.post(refresh_Screen);
		}

	}

	@Override
	protected void onStop() {
		Log.i(TAG, "I am getting called in onStop method");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "I am getting called in onDestroy method");
		// Removes a pending auto-update so it does not run after the activity is gone.
		guiThreadHandler.removeCallbacks(updateData);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "I am getting called in onResume method");
		// On first launch onResume runs before the delayed startMainView, so statusTextView can
		// still be null.
		if (statusTextView != null && statusTextHandler != null) {
			statusTextView.setVisibility(View.GONE);
			// Also stops the dot animation, so a status left from before leaving is not animated
			// while hidden.
			statusTextHandler.removeMessages(0);
		}
		super.onResume();
	}

	/**
	 * Initialize the contents of the option Menu.
	 * 
	 * @param menu
	 *            The system will pass in the empty options menu which we will
	 *            then fill.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items appear in the order added, not by id: Refresh is second but has id Menu.FIRST + 3.
		menu.add(Menu.NONE, TABLES_MENU_ID, Menu.NONE, "Tables").setIcon(
				R.drawable.ic_menu_table);

		// Create refresh button menu item.
		menu.add(Menu.NONE, MENU_ID_REFRESH, Menu.NONE, "Refresh").setIcon(
				R.drawable.ic_menu_refresh);

		menu.add(Menu.NONE, FORUM_MENU_ID, Menu.NONE, "Forums").setIcon(
				R.drawable.ic_menu_forum);

		menu.add(Menu.NONE, FEEDBACK_MENU_ID, Menu.NONE, "Feedback").setIcon(
				R.drawable.ic_menu_feedback);

		menu.add(Menu.NONE, NEWS_MENU_ID, Menu.NONE, "News").setIcon(
				R.drawable.ic_menu_news);

		// Create exit button menu item.
		menu.add(Menu.NONE, MENU_ID_EXIT, Menu.NONE, "Exit").setIcon(
				R.drawable.ic_menu_exit);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handle selections on the option Menu.
	 * 
	 * @param item
	 *            The menu item that was selected.
	 * @return False if processing of the menu selection should proceed, true to
	 *         consume it here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_ID_REFRESH:
			// Refresh makes a new request; once the first list has been shown, the progress bar
			// for the current option shows while it loads.
			try {
				fetchList();// A call to the method to refresh the ListView
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case TABLES_MENU_ID:
			// start league List activity
			showLeagueListDialog();

			break;

		case FORUM_MENU_ID:
			// open a forum page in a browser
			openBrowser("http://www.scoresite.example/forums/");
			break;

		case FEEDBACK_MENU_ID:
			// Leaving cancels the pending auto-update; onActivityResult is not called after a
			// plain startActivity, so none is scheduled on return.
			guiThreadHandler.removeCallbacks(updateData);
			Intent feedbackActivity = new Intent(this, FeedbackActivity.class);
			startActivity(feedbackActivity);
			break;

		case NEWS_MENU_ID:
			guiThreadHandler.removeCallbacks(updateData);
			Intent newsActivity = new Intent(this, News.class);
			startActivity(newsActivity);
			break;

		case MENU_ID_EXIT:
			// Terminate Application
			Process.killProcess(Process.myPid());
			break;
		default:
			break;
		}

		// Every case falls through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Taps on a league go to this activity's onClick, which only records the code; the Ok button
	 * then opens the tables.
	 */
	public void showLeagueListDialog() {
		AlertDialog.Builder leagueList = new AlertDialog.Builder(this);
		// -1 preselects nothing. Pressing Ok without a tap opens the tables for the last league
		// chosen.
		leagueList.setSingleChoiceItems(R.array.listOFleagues, -1, this);

		leagueList.setTitle("Select a League");

		leagueList.setPositiveButton("Ok", getDialogBtnListener());
		// Cancel keeps a league already tapped, so it still applies to the next Ok.
		leagueList.setNegativeButton("Cancel", null);

		leagueList.show();
	}

	private DialogInterface.OnClickListener getDialogBtnListener() {
		return new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				startTablesActivity();
			}
		};
	}

	/**
	 * Cancels the pending auto-update before leaving and passes the league code under LEAGUE_ID;
	 * onActivityResult posts a new update on return.
	 */
	private void startTablesActivity() {
		guiThreadHandler.removeCallbacks(updateData);
		Intent tablesActivity = new Intent(this, TablesListActivity.class);
		tablesActivity.putExtra(LEAGUE_ID, leagueSelectedForTables);
		startActivityForResult(tablesActivity, TABLES_ACTIVITY_REQ_CODE);
	}

	/**
	 * Example: returning from the tables screen posts updateData, which re-shows the pools already
	 * loaded rather than making a new request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returning activity, whatever its request or result code, schedules one update 60000
		// ms (one minute) later.
		guiThreadHandler.postDelayed(updateData, 60000);
	}

	public void onClick(DialogInterface dialog, int leagueId) {
		// leagueId is the tapped position. A position without a case keeps the previous selection,
		// which starts as "ucl".
		switch (leagueId) {

		// The codes set here are the same league values that updateSortDataPoolBasedOnLeague
		// compares.
		case CHAMPIONS_LEAGUE_ID:
			Log.i(TAG, "CHAMPIONS_LEAGUE_ID selected");
			leagueSelectedForTables = "ucl";
			break;
		case EUFA_EUROPA_LEAGUE_ID:
			Log.i(TAG, "EUFA_EUROPA_LEAGUE_ID selected");
			leagueSelectedForTables = "cuefa";
			break;

		case ENGLISH_PREMIER_LEAGUE_ID:
			Log.i(TAG, "ENGLISH_PREMIER_LEAGUE_ID selected");
			leagueSelectedForTables = "eng_pl";
			break;

		case SPAIN_PRIMERA_DIVISION_LEAGUE_ID:
			Log.i(TAG, "SPAIN_PRIMERA_DIVISION_LEAGUE_ID selected");
			leagueSelectedForTables = "spa_ll";
			break;

		case GERMAN_BUNDESLIGA_LEAGUE_ID:
			Log.i(TAG, "GERMAN_BUNDESLIGA_LEAGUE_ID selected");
			leagueSelectedForTables = "ger_bl";
			break;
		case FRANCE_LEAGUE_ID:
			Log.i(TAG, "FRANCE_LEAGUE_ID selected");
			leagueSelectedForTables = "fra_l1";
			break;
		case HOLLAND_EREDIVISIE_LEAGUE_ID:
			Log.i(TAG, "HOLLAND_EREDIVISIE_LEAGUE_ID selected");
			leagueSelectedForTables = "neth_ed";
			break;
		case ENGLAND_CHAMPIONSHIP_LEAGUE_ID:
			Log.i(TAG, "ENGLAND_CHAMPIONSHIP_LEAGUE_ID selected");
			leagueSelectedForTables = "eng_cs";
			break;

		}

	}
}
