/*
 * Binds a list of Event objects to rows of a list view. For each position, getView reuses or
 * inflates a row from the stored layout resource. It then fills four child views from the event:
 * the minute, an icon and a label chosen from the type code, and the formatted score followed by
 * the player name. The private helpers map the type code and reformat the score string.
 */
package com.welsania.mysoccer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class EventAdapter extends ArrayAdapter<Event>{

	private int resource;
	 
	/**
	 * The layout id is kept because getView inflates new rows from it; the root of that layout
	 * must be a RelativeLayout, since getView casts to that type.
	 */
	public EventAdapter(Context context, int resource, List<Event> items) {
	super(context, resource, items);
	this.resource = resource;
	       }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout single_event_row;
		Event event = getItem(position);

		// A recycled convertView is reused as is, so every child view below is set again on each
		// call; skipping one would leave a value from an earlier event on screen.
		if (convertView == null) {
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater vi;
			vi = (LayoutInflater)getContext().getSystemService(inflater);
			single_event_row = (RelativeLayout) vi.inflate(resource, parent, false);
		} else {
			single_event_row = (RelativeLayout) convertView;
		}
		
		TextView minute = (TextView) single_event_row.findViewById(R.id.minute_event);
		ImageView type_Img =  (ImageView) single_event_row.findViewById(R.id.type_img);
		TextView type_Text = (TextView) single_event_row.findViewById(R.id.type_text);
		TextView scoreAndPName = (TextView) single_event_row.findViewById(R.id.scoreAndPName); 
		minute.setText(""+event.getMinute());
		type_Img.setImageResource(getImage(event.getType()));
		type_Text.setText(getTypeString(event.getType()));
		scoreAndPName.setText(parseScore(event.getScore_Event()) + event.getPlayer());
		
		return single_event_row;
		}

	/**
	 * Splits on '-' and trims both sides, so "2 - 1" becomes "2-1 " with a trailing space that
	 * separates it from the player name. Null or "" yields "", which leaves just the name. A
	 * non-empty score must contain '-', because scores[1] is read.
	 */
	private String parseScore(String score) {
		String score_Event = "";
		String host_Score = "";
		String guests_Score = "";
		if (score!=null && !score.equals("")) {
			String[] scores = score.split("-");
			host_Score = scores[0].trim();
			guests_Score = scores[1].trim();
			score_Event = "" + host_Score + "-" + guests_Score + " ";
		}
		return score_Event;
	}

	/**
	 * Matching ignores case, so "YC" also gives "Y.card"; unknown codes, including "", fall
	 * through to "Hand".
	 */
	private String getTypeString(String eventType) {
		String eventType_Text = "";
 		if (eventType.equalsIgnoreCase("goal"))
			eventType_Text = "Goal";
		else if (eventType.equalsIgnoreCase("pen"))
			eventType_Text = "P.Goal";
		else if (eventType.equalsIgnoreCase("og"))
			eventType_Text = "O.Goal";
		else if (eventType.equalsIgnoreCase("yc"))
			eventType_Text = "Y.card";
		else if (eventType.equalsIgnoreCase("rc"))
			eventType_Text = "R.card";
		else
			eventType_Text = "Hand";
		return eventType_Text;
	}

	/**
	 * Goal, pen and og share one icon; any other code keeps the hand icon, which lines up with the
	 * "Hand" label from getTypeString.
	 */
	private int getImage(String type) {
		int imageResource = R.drawable.hand;
		if (type.equalsIgnoreCase("goal") || type.equalsIgnoreCase("pen") || type.equalsIgnoreCase("og"))
			imageResource = R.drawable.goal;
 		else if (type.equalsIgnoreCase("yc"))
 			imageResource = R.drawable.yc;
		else if (type.equalsIgnoreCase("rc"))
 			imageResource = R.drawable.rc;
 		return imageResource;
	}

	
}
