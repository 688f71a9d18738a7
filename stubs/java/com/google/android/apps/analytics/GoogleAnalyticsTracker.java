package com.google.android.apps.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics service's tracker: it sends nothing and only logs each page view
 * that the app reports.
 */
public class GoogleAnalyticsTracker {

	/**
	 * The library's tracker keeps each view for a later dispatch; this one keeps nothing.
	 */
	public void trackPageView(String page) {
		Log.i("GoogleAnalyticsTracker", "page view " + page);
	}
}
