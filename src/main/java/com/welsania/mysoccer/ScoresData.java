/*
 * Builds one match record from a JSON object. Each field is read in its own try block, so a
 * missing key falls back to a default instead of failing the whole record. parseScore splits the
 * score string into host and guests scores. Live details are read only for active matches, and
 * events only for active or finished ones. The two header flags start false and are set later
 * through their setters; the other fields are fixed once construction ends.
 */
package com.welsania.mysoccer;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoresData implements Serializable {

	private final static String TAG = "ScoresData";
	private static final boolean DEBUG = true;

	private static final long serialVersionUID = -190882557954796540L;

	private String id;
	private long timestamp_Starts;
	private String league_Name;
	private String league_Value;
	private String host;
	private String guests;
	private String status;
	private String host_Score;
	private String guests_Score;
	private String score_String;
	private String period;
	private int minute;

	private boolean isFirst;
	private boolean isFirstMatchInLeague;

	private ArrayList<Event> arrayEvents;

	/**
	 * Parsing scratch state kept in fields; tempEvent is cleared after each event.
	 */
	JSONArray jsonArrayEvents;
	JSONObject tempEvent;

	ScoresData(JSONObject data_json_object) {

		arrayEvents = new ArrayList<Event>();
		id = null;
		timestamp_Starts = 0;
		league_Name = null;
		league_Value = null;
		host = null;
		guests = null;
		status = null;
		host_Score = null;
		guests_Score = null;
		score_String = null;
		period = null;
		minute = 0;

		isFirst = false;
		isFirstMatchInLeague = false;

		try {
			id = data_json_object.getString("id");
		} catch (JSONException e) {
			id = "id";

		}

		try {
			timestamp_Starts = data_json_object.getLong("timestamp_starts");
		} catch (JSONException e) {
			timestamp_Starts = 0;
		}

		try {
			status = data_json_object.getString("status");
		} catch (JSONException e) {
			// Empty rather than null, so the status comparisons further down cannot throw.
			status = "";
		}

		try {
			score_String = data_json_object.getString("score");
		} catch (JSONException e) {
			// This fallback goes through parseScore and becomes "0" and "0".
			score_String = "0-0";
		}

		// Must run after score_String is set, since it reads that field.
		parseScore();

		try {
			JSONObject contest = data_json_object.getJSONObject("contest");

			league_Value = contest.getString("value");
			league_Name = contest.getString("text");

		} catch (JSONException e) {
			Log.e("parseResponseString B", e.toString());
			league_Value = "";
			league_Name = "";
		}

		try {
			JSONObject teams = data_json_object.getJSONObject("teams");

			host = teams.getString("hosts");
			guests = teams.getString("guests");

		} catch (JSONException e) {
			Log.e("parseResponseString B", e.toString());
			host = "";
			guests = "";
		}

		// Only live matches carry period and minute; for other matches minute stays 0 and period
		// stays null.
		if (this.status.equals("active")) {
			try {
				JSONObject details = data_json_object.getJSONObject("details");
				period = details.getString("period");
				minute = details.getInt("minute");
			} catch (JSONException e) {
				Log.e("parseResponseString B", e.toString());
				period = "";
				// An active match without a readable details object shows as minute 45 with an
				// empty period.
				minute = 45;
			}
		}

		if (status.equals("active") || status.equals("finished")) {

			try {
				// A JSONException ends the loop, e.g. one raised by an element that is not an
				// object, but events already added are kept. A missing events key leaves the list
				// empty.
				this.jsonArrayEvents = data_json_object.getJSONArray("events");
				for (int i = 0; i < jsonArrayEvents.length(); i++) {
					tempEvent = jsonArrayEvents.getJSONObject(i);
					if (tempEvent != null) {
						arrayEvents.add(new Event(tempEvent));
					}
					tempEvent = null;
				}

			} catch (JSONException e) {
				Log.e("parseResponseString B", e.toString());
			}
		}

	}

	/**
	 * Expects the form "host-guests", e.g. "2 - 1" gives "2" and "1". A score without a dash, such
	 * as "" for a match not yet started, leaves the guests' score empty.
	 */
	public void parseScore() {

		// The limit of -1 keeps trailing empty parts, so "3-" gives "3" and "". Any parts after a
		// second dash are ignored.
		String[] scores = score_String.split("-", -1);

		host_Score = scores[0].trim();
		guests_Score = scores.length > 1 ? scores[1].trim() : "";
	}

	public String getId() {
		return id;
	}

	public long getTimestamp_Starts() {
		return timestamp_Starts;
	}

	public String getLeague_Name() {
		return league_Name;
	}

	public String getLeague_Value() {
		return league_Value;
	}

	public String getHost() {
		return host;
	}

	public String getGuests() {
		return guests;
	}

	public String getStatus() {
		return status;
	}

	public String getHost_Score() {
		return host_Score;
	}

	public String getGuests_Score() {
		return guests_Score;
	}

	public String getPeriod() {
		return period;
	}

	public int getMinute() {
		return minute;
	}

	public ArrayList<Event> getArrayEvents() {
		return arrayEvents;
	}

	/**
	 * Read by ScoresAdapter to show a status header above this row when not sorting by league or
	 * searching.
	 */
	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	/**
	 * Read by ScoresAdapter to show the league header and flag when sorting by league.
	 */
	public boolean isFirstMatchInLeague() {
		return isFirstMatchInLeague;
	}

	public void setFirstMatchInLeague(boolean isFirstMatchInLeague) {
		this.isFirstMatchInLeague = isFirstMatchInLeague;
	}

}
