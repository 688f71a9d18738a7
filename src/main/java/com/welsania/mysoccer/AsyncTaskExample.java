/*
 * An AsyncTask that takes LinearLayout inputs and publishes RelativeLayout progress values; each
 * callback body does no work, and doInBackground returns null, which becomes onPostExecute's
 * argument.
 */
package com.welsania.mysoccer;

import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AsyncTaskExample extends AsyncTask <LinearLayout, RelativeLayout, Void>{
	private int id = 10000;
	private int id2 = 11000;

	@Override
	protected void onPreExecute() {
	}
	@Override
	protected Void doInBackground(LinearLayout... params) {
	return null;
	}
	 
	@Override
	protected void onProgressUpdate(RelativeLayout... values) {
	return;
	}
	 
	@Override
	protected void onPostExecute(Void result) {
	return;
	}
	}
