/*
 * Shows the standings of one league. onCreate reads the league id, builds the requester and an
 * adapter over receivedTablesDataPool, then a daemon Timer posts startMainView to the main thread
 * 300 ms later. startMainView binds the views and runs TablesListRequester on a new thread, which
 * calls parseResponseString from that thread. That method only stores parsed JSON in fields and
 * posts updateMainList, showExceptionMessage or a "No Tables Found" runnable to guiThreadHandler,
 * so view changes happen on the main thread. statusTextHandler animates a dotted status text every
 * 800 ms until message 0 is removed.
 */
package com.welsania.mysoccer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TablesListActivity extends Activity{
	private static final boolean DEBUG = true;
    private static final String TAG = "SoccerListActivity";
    
	/**
	 * A final int set from a constant, so it can serve as the case label in onOptionsItemSelected.
	 */
	private final int BACK_MENU_ID = Menu.FIRST;
    
    String leagueId,exception_message,leagueNameStr;
    TextView statusTextView, leagueName;
    LinearLayout lLayoutMain;
    
	ListView mainTablesListView;
	TablesAdapter adapterSetToList;
    private TablesListRequester tablesListRequester;
    /**
     * Shared with the adapter, which sees changes only after notifyDataSetChanged; it is changed
     * only in updateMainList on the main thread.
     */
    ArrayList<TablesData> receivedTablesDataPool;
    
    /**
     * Created in onCreate on the main thread, so runnables posted to it from the timer and network
     * threads run on the main thread.
     */
    Handler guiThreadHandler;
    Runnable startMainView = new Runnable()
	{public void run() {startMainView();}};
	
	/**
	 * Written by the network thread in parseResponseString and read by the runnables it posts
	 * afterward, which hands them over to the main thread.
	 */
	private JSONObject response,tablesPage;
	JSONArray arrayTables;
	JSONObject tmpTable;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tablesview);
        
        guiThreadHandler = new Handler();
        
        //Getting the League ID
        leagueId = getIntent().getExtras().getString("leagueId");
        Log.i(TAG, "League ID = "+leagueId);
        
        //Initialize Main Layout
        lLayoutMain = (LinearLayout)findViewById(R.id.lLayoutMain);
		        
		//Initialize Data Structures
		receivedTablesDataPool = new ArrayList<TablesData>();
        		
		//Initialize List Helpers
        tablesListRequester = new TablesListRequester(this,leagueId);
		// The adapter wraps receivedTablesDataPool itself, so clearing and refilling that list is
		// what changes the rows shown.
		adapterSetToList = new TablesAdapter(this, R.layout.tables_list_item, receivedTablesDataPool);
        
		//Show Main View, then start fetching the list in the background
        new Timer(true).schedule(new TimerTask() {
			
			@Override
			public void run() {
				// The timer thread must not touch views, so startMainView is posted to the main
				// thread about 300 ms after onCreate. It starts the fetch once the views are bound.
				guiThreadHandler.post(startMainView);

			}
		}, 300);
	}
	private void fetchList() 
	{
		// Each call starts a new thread; the result comes back through parseResponseString on that
		// thread, not on the main thread.
		new Thread(tablesListRequester).start();
	}

	public void setMainLayoutBackground()
	{
		try{
			// A null path uses the plain color resource; any exception, for example while loading
			// the file, is printed and leaves the background as it was.
			String filePath = SoccerListActivity.backgroundFilePath;
			if(filePath != null)
			{
				lLayoutMain.setBackgroundDrawable(Drawable.createFromPath(filePath));
			}
			else
			{
				lLayoutMain.setBackgroundResource(R.color.mainBackgroundColor);
			}
		}
		catch(Exception e)
		{e.printStackTrace();}
	}
	void startMainView()
	{
		setMainLayoutBackground();
		mainTablesListView = (ListView)findViewById(R.id.tablesListView);
        statusTextView = (TextView)findViewById(R.id.StatusTextView_Tables);
        
        // The adapter is attached before fetchList so that notifyDataSetChanged in updateMainList
        // reaches the list.
        mainTablesListView.setAdapter(adapterSetToList);		
        leagueName = (TextView)findViewById(R.id.league_name_tables);
        // The fetch starts only after leagueName and statusTextView are bound, since the runnables
        // it posts write to them.
        fetchList();
	}
	private void setLoadingBackground() {this.updateStatusBackground("loading");}

	/**
	 * Text placed between the dots; "" means no status, and "No Tables Found" makes later
	 * updateStatusBackground calls only re-show that text.
	 */
	String current_status_background_resource_Text = "";
	
	Handler statusTextHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// tempCount cycles 0 to 3. With "loading", successive messages show ".loading.",
			// "..loading..", "...loading...", "....loading...." and then one dot again.
			if(tempCount>3)
				tempCount = 0;
			
			switch(tempCount)
			{
			case 0:
				statusTextView.setText("."+current_status_background_resource_Text+".");
				break;
				
			case 1:
				statusTextView.setText(".."+current_status_background_resource_Text+"..");
				break;
				
			case 2:
				statusTextView.setText("..."+current_status_background_resource_Text+"...");
				break;
				
			case 3:
				statusTextView.setText("...."+current_status_background_resource_Text+"....");
				break;
			}
			
			tempCount++;

			statusTextView.invalidate();
			// Each message schedules the next one 800 ms later, so the animation runs until
			// removeMessages(0) is called.
			statusTextHandler.sendEmptyMessageDelayed(0, 800);
			super.handleMessage(msg);
			
		}
	};
	
	/**
	 * The "No Tables Found" check reads the text stored before this call. So the first call with
	 * that text takes the else branch, stores it and shows it without animation, and any later
	 * call stops the animation and shows it again. Other text is shown only once the list is bound
	 * and still empty, and only "loading" and "updating" start the animation.
	 */
	synchronized void updateStatusBackground(String status_Text)
	{
			if(current_status_background_resource_Text.equalsIgnoreCase("No Tables Found"))
			{
				statusTextHandler.removeMessages(0);
				statusTextView = (TextView)findViewById(R.id.StatusTextView);
				statusTextView.setText(current_status_background_resource_Text);
			}
			
			else
			{
				current_status_background_resource_Text = status_Text;
				// Before startMainView has run, mainTablesListView is null and the call only
				// stores the text.
				if(mainTablesListView != null && receivedTablesDataPool.size() == 0)
				{
					if(statusTextView==null)
						statusTextView = (TextView)findViewById(R.id.StatusTextView);
		        	
					statusTextView.setVisibility(View.VISIBLE);
					statusTextView.setText(status_Text);
					
					if(status_Text.equals("loading") || status_Text.equals("updating"))
					{statusTextHandler.sendEmptyMessage(0);}
				}
			}	
	}
	//\/////////////////////////////////////////////////////////////////////////////////
	//												|		Process to the server   |
	//												|		request and response	|
	//												\/////////////////////////////////
	private Runnable updateMainList = new Runnable()
	{
		@Override
		public void run() {
			try{
				leagueName.setText(leagueNameStr);
				int totalTeams;
				// Clearing first makes a new response replace the rows rather than add to them.
				receivedTablesDataPool.clear();
				totalTeams=arrayTables.length();
				
				if(totalTeams == 0)
				{removeStatusBackground();}
				
				for(int i=0;i<arrayTables.length();i++)
				{					
					// If an element is not an object, the JSONException ends the loop: rows added
					// so far stay in the list, but the adapter is not notified and the status is
					// not removed.
					tmpTable = arrayTables.getJSONObject(i);

					if(arrayTables != null)
						receivedTablesDataPool.add(new TablesData(tmpTable));
					tmpTable = null;
				}
				
				adapterSetToList.notifyDataSetChanged();
				// Runs whether or not any rows were added.
				removeStatusBackground();
		}catch(JSONException e){
			Log.e("updateMainList", e.toString());
		}}
	
	};
	
	private Runnable showExceptionMessage = new Runnable()
	{
		@Override
		public void run() {
			AlertDialog.Builder message_dialog = new AlertDialog.Builder(TablesListActivity.this);
	    	message_dialog.setTitle("Sorry. Service Failed.");
	    	message_dialog.setMessage(exception_message);
	    	message_dialog.setNeutralButton("Exit", new DialogInterface.OnClickListener(){
	    		public void onClick(DialogInterface dialog, int which) {
					// The dialog's only button finishes the activity, so a failed service ends
					// this screen.
					exit();
	    		}});
	    	message_dialog.show();
		}
	};
	/**
	 * Called on the requester's thread with the body text. It expects an object with
	 * "contest"."text" and an "items" array. Text that is not JSON shows the failure dialog, and a
	 * JSON object lacking either key shows "No Tables Found".
	 */
	void parseResponseString(String response_string)
	{
		try {
			response = new JSONObject(response_string);
		} catch (JSONException e){
			Log.e("parseResponseString A", e.toString());
			// The requester passes "" when the request failed or the status was not 200, so this
			// case covers those failures.
			if(response_string.equals(""))
				exception_message = "Service don't respond.";
			else
				exception_message = response_string;
			guiThreadHandler.post(showExceptionMessage);
		}

		if(response != null)
		{
			try 
			{
				// Both fields are set before the post, so updateMainList reads them once it runs
				// on the main thread.
				leagueNameStr = response.getJSONObject("contest").getString("text");
				arrayTables = response.getJSONArray("items");
				guiThreadHandler.post(updateMainList);
			} catch (JSONException e){
				Log.e("parseResponseString B", e.toString());
				guiThreadHandler.post(new Runnable()
				{
					@Override
					public void run() {
						Log.i(TAG, "I am getting called in the No Tables Found ");
						updateStatusBackground("No Tables Found");
						statusTextHandler.removeMessages(0);
					}
				});
			}
		}
	}
	//\/////////////////////////////////////////////////////////////////////////////////
	//												|		Process to the server   |
	//												|		request and response	|
	//												|		processes ENDS HERE		|
	//												\/////////////////////////////////
	
	synchronized void removeStatusBackground() {
		// Clearing the text lets a later updateStatusBackground start a new status, including the
		// loading animation.
		current_status_background_resource_Text="";
		if(mainTablesListView != null)
		{
			// The view is hidden and the animation stopped only when the list is bound and the
			// status is showing.
			if(statusTextView.isShown())
			{
				statusTextView.setVisibility(View.GONE);
				statusTextHandler.removeMessages(0);
			}
		}
		
	}

	//\/////////////////////////////////////////////////////////////////////////////////
	//												|		Menu Options			|
	//												|		Definition starts		|
	//												\/////////////////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single Back item; selecting it finishes the activity.
		menu.add(Menu.NONE, BACK_MENU_ID, Menu.NONE, "Back").setIcon(R.drawable.ic_menu_back);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case BACK_MENU_ID:
		{
			this.finish();
			break;
		}
		}
		return super.onOptionsItemSelected(item);
	}
	
	//\/////////////////////////////////////////////////////////////////////////////////
	//												|		Menu Options			|
	//												|		Definition ends			|
	//												\/////////////////////////////////
	
	
	void exit(){
		// Used by the failure dialog's Exit button.
		this.finish();
		}
	
	/**
	 * Dot-count index for the status animation, changed only in statusTextHandler.
	 */
	int tempCount = 0;
}
