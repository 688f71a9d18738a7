/*
 * Binds each ScoresData item to a score row and reuses recycled rows. getView fills in names,
 * scores and flags. It then chooses the row's header from the static
 * SoccerListActivity.SELECTE_OPTION: league name and flag when sorting by league, no header in
 * search mode, and a status label otherwise. The time field comes from getMatchStatus. The header
 * flags on each item must be set before the list is shown, because this class only reads them.
 */
package com.welsania.mysoccer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ScoresAdapter extends ArrayAdapter<ScoresData> {
	/**
	 * Row layout id; its root must be a LinearLayout that holds every view looked up in getView.
	 */
	private int resource;

	public ScoresAdapter(Context context, int _resource, List<ScoresData> items) {
		super(context, _resource, items);
		resource = _resource;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			LinearLayout single_score_row;
			ScoresData scoreData = getItem(position);

			// Recycled rows keep the previous item's state, so each text and visibility below is
			// set on every call, not only for new rows.
			if (convertView == null) {
				LayoutInflater vi;
				vi = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				single_score_row = (LinearLayout) vi.inflate(resource, parent,
						false);

			} else {
				single_score_row = (LinearLayout) convertView;

			}

			single_score_row.setTag(new Integer(position));

			LinearLayout headerLeagueName = (LinearLayout) single_score_row
					.findViewById(R.id.headerLeagueName);
			ImageView league_Flag = (ImageView) single_score_row
					.findViewById(R.id.league_Flag);
			TextView league_Name = (TextView) single_score_row
					.findViewById(R.id.league_Name);
			ImageView host_Flag = (ImageView) single_score_row
					.findViewById(R.id.host_Flag);
			TextView host_Name = (TextView) single_score_row
					.findViewById(R.id.host);
			ImageView guests_Flag = (ImageView) single_score_row
					.findViewById(R.id.guest_Flag);
			TextView guests_Name = (TextView) single_score_row
					.findViewById(R.id.guest);
			TextView host_Score = (TextView) single_score_row
					.findViewById(R.id.host_Score);
			TextView guests_Score = (TextView) single_score_row
					.findViewById(R.id.guest_score);
			TextView time_Stamp = (TextView) single_score_row
					.findViewById(R.id.timeStamp);

			if (SoccerListActivity.SELECTE_OPTION.equalsIgnoreCase(SoccerListActivity.SORT_BY_LEAGUE) == true) {
				if (scoreData.isFirstMatchInLeague() == true) {
					headerLeagueName.setVisibility(LinearLayout.VISIBLE);
					league_Name.setText(scoreData.getLeague_Name());

					// Made visible again because a recycled row may come from the status branch,
					// which hides the flag.
					league_Flag.setVisibility(ImageView.VISIBLE);
					league_Flag.setBackgroundResource(Flags
							.getFlag(scoreData.getLeague_Name()));

				} else {
					headerLeagueName.setVisibility(LinearLayout.GONE);
				}

			} else if (SoccerListActivity.SELECTE_OPTION
					.equalsIgnoreCase(SoccerListActivity.MIAN_SEARCH_BUTTON) == true) {
				headerLeagueName.setVisibility(LinearLayout.GONE);

			} else {

				// One header per status group, e.g. the first "active" item in a run shows "Live".
				if (scoreData.isFirst() == true) {
					headerLeagueName.setVisibility(LinearLayout.VISIBLE);
					league_Name
							.setText(getStatusString(scoreData.getStatus()));

					league_Flag.setVisibility(ImageView.GONE);
				} else {
					headerLeagueName.setVisibility(LinearLayout.GONE);
				}
			}

			host_Name.setText(scoreData.getHost());
			guests_Name.setText(scoreData.getGuests());
			host_Score.setText(scoreData.getHost_Score());
			guests_Score.setText(scoreData.getGuests_Score());
			time_Stamp.setText(getMatchStatus(scoreData.getStatus(), scoreData));
			host_Flag.setBackgroundResource(Flags.getFlag(scoreData.getHost()));
			guests_Flag.setBackgroundResource(Flags.getFlag(scoreData
					.getGuests()));

			return single_score_row;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Formats Unix seconds in the device's default zone and locale, e.g. a local start of 5 March
	 * at 18:30 gives "5/Mar - 18:30".
	 */
	private String getTime(long timeStamp) {

		DateFormat df = new SimpleDateFormat("d/MMM - HH:mm");
		df.setTimeZone(TimeZone.getDefault());

		// seconds to milliseconds
		timeStamp *= 1000;

		Date date = new Date(timeStamp);

		return df.format(date);
	}

	/**
	 * Case is ignored. For example, "active" with minute 67 gives "67 min", "finished" gives
	 * "Finished", "not_started" and "postponed" give the start time, and anything else gives
	 * "Error".
	 */
	private String getMatchStatus(String statsuId, ScoresData scoresData) {

		if (statsuId.equalsIgnoreCase("active"))
			return scoresData.getMinute() + " min";
		else if (statsuId.equalsIgnoreCase("finished"))
			return "Finished";
		else if (statsuId.equalsIgnoreCase("not_started")
				|| statsuId.equalsIgnoreCase("postponed"))
			return getTime(scoresData.getTimestamp_Starts());
		else
			return "Error";
	}

	/**
	 * Header label for status mode; "postponed" is not matched here, so its header reads "Error".
	 */
	private String getStatusString(String statsuId) {

		if (statsuId.equalsIgnoreCase("active"))
			return "Live";
		else if (statsuId.equalsIgnoreCase("finished"))
			return "Ended";
		else if (statsuId.equalsIgnoreCase("not_started"))
			return "Upcoming";
		else
			return "Error";
	}

}
