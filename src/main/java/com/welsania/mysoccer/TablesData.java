/*
 * Holds one row of a league table read from a JSON object, and is Serializable so rows can be
 * passed around as a whole. Each key is read in its own try block, so a missing or unreadable key
 * resets only that field: team falls back to the literal "team" and every count to 0. The getters
 * give read-only access.
 */
package com.welsania.mysoccer;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TablesData implements Serializable{

	/**
	 * A fixed id keeps serialized rows readable by later builds as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 259132476821825503L;
	private static final String TAG = "TablesData";
	private static final boolean DEBUG = true;
	
	private String team = null;
	private int posotion = 0; 
	private int points = 0; 
	private int mathces_Played = 0;
	private int matches_Won = 0;
	private int matches_Drawn = 0;
	private int matches_Lost = 0;
	private int goals_Conceeded = 0;
	private int goals_Scored = 0;
	
	
	/**
	 * JSON keys are lowercase with underscores and must match the feed exactly, including
	 * "position" for posotion and the spelling "goals_conceeded". Example: {"team":"A","points":7}
	 * gives team "A", points 7 and 0 for the other seven counts.
	 */
	TablesData(JSONObject data_json_object)
	{
		try {
			team = data_json_object.getString("team");
		} catch (JSONException e) {team = "team";}
		try {
			// A value that can't be read as an int leaves the field at 0 rather than failing the
			// whole row.
			posotion = data_json_object.getInt("position");
		} catch (JSONException e) {posotion = 0;}
		try {
			points = data_json_object.getInt("points");
		} catch (JSONException e) {points = 0;}
		try {
			mathces_Played = data_json_object.getInt("matches_played");
		} catch (JSONException e) {mathces_Played = 0;}
		try {
			matches_Won = data_json_object.getInt("matches_won");
		} catch (JSONException e) {matches_Won = 0;}
		try {
			matches_Drawn = data_json_object.getInt("matches_drawn");
		} catch (JSONException e) {matches_Drawn = 0;}
		try {
			matches_Lost = data_json_object.getInt("matches_lost");
		} catch (JSONException e) {matches_Lost = 0;}
		try {
			goals_Conceeded = data_json_object.getInt("goals_conceeded");
		} catch (JSONException e) {goals_Conceeded = 0;}
		try {
			goals_Scored = data_json_object.getInt("goals_scored");
		} catch (JSONException e) {goals_Scored = 0;}
	}
	
	public String getTeam() {
		return team;
	}

	public int getPosotion() {
		return posotion;
	}

	public int getPoints() {
		return points;
	}

	public int getMathces_Played() {
		return mathces_Played;
	}

	public int getMatches_Won() {
		return matches_Won;
	}

	public int getMatches_Drawn() {
		return matches_Drawn;
	}

	public int getMatches_Lost() {
		return matches_Lost;
	}

	public int getGoals_Conceeded() {
		return goals_Conceeded;
	}

	public int getGoals_Scored() {
		return goals_Scored;
	}
}
