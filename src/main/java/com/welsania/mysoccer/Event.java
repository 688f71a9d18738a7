/*
 * Builds a match event from one JSON object in the constructor and then exposes the values only
 * through getters. Each key is read in its own try block, so a missing or unreadable key falls
 * back to a default without stopping the keys after it.
 */
package com.welsania.mysoccer;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements Serializable {
	private static final long serialVersionUID = 4591269364405482546L;
	private final static String TAG = "Event";
	private final static boolean DEBUG = true;
	private String player = null ;
	private int minute = 0 ;
	private String teamName_Event = null ;
	private String teamValue_Event = null ;
	private String score_Event = null;
	private String type = null;
	private String hash = null;
	
	/**
	 * Defaults on failure: player becomes the literal "player", minute becomes 0, and every other
	 * string becomes "". So no getter returns null once construction finishes.
	 */
	Event (JSONObject data_json_object)
	{
		try {
			player = data_json_object.getString("player");
		} catch (JSONException e) {
			player = "player";
		}
		
		try {
			minute = data_json_object.getInt("minute");
		} catch (JSONException e) {
			minute = 0;
		}
		
		// Team name and value come from a nested "team" object. If that object or either key is
		// missing, both are reset to "" together, even when "text" was already read.
		try {
			JSONObject tempJSONObject = data_json_object.getJSONObject("team");
			teamName_Event = tempJSONObject.getString("text");
			teamValue_Event = tempJSONObject.getString("value");
		} catch (JSONException e) {
			if (DEBUG) Log.e(TAG, e.toString());
			teamName_Event = "";
			teamValue_Event = "";
		}
		
		try {
			score_Event = data_json_object.getString("score");
		} catch (JSONException e) {
			score_Event = "";
		}
		
		try {
			type = data_json_object.getString("type");
		} catch (JSONException e) {
			type = "";
		}
		
		try {
			hash = data_json_object.getString("hash");
		} catch (JSONException e) {
			hash = "";
		}
		
	}

	public String getPlayer() {
		return player;
	}

	public int getMinute() {
		return minute;
	}

	public String getTeamName_Event() {
		return teamName_Event;
	}

	public String getTeamValue_Event() {
		return teamValue_Event;
	}

	public String getScore_Event() {
		return score_Event;
	}

	public String getType() {
		return type;
	}

	public String getHash() {
		return hash;
	}
	
}
