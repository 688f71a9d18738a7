/*
 * Fills each row of a standings list from one TablesData item. It reuses the row view the list
 * recycles when there is one, otherwise inflates the layout given at construction. It then writes
 * all nine values of the item into the row's text views as text.
 */
package com.welsania.mysoccer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TablesAdapter extends ArrayAdapter<TablesData> {

	/**
	 * Layout inflated for new rows; its root must be a LinearLayout holding every text view id
	 * looked up in getView, or the cast or the later setText calls fail.
	 */
	private int resource;
	public TablesAdapter(Context context, int resource, List<TablesData> items) {
		super(context, resource, items);
		this.resource=resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			
		TablesData tablesData = getItem(position);
		LinearLayout single_table_row;
		// convertView is a row returned earlier and now scrolled out of sight, so reusing it
		// spares an inflate per row.
		if(convertView==null)
		{
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(inflater);
			// attachToRoot is false so the layout params are taken from the list without adding
			// the row to it; the ListView adds the returned view itself.
			single_table_row = (LinearLayout)vi.inflate(resource, parent, false);
		}
		else
		{	
			single_table_row = (LinearLayout)convertView;
		}
		// The tag is overwritten on each reuse, so it always holds the position the row currently
		// shows.
		single_table_row.setTag(new Integer(position));	
		
		TextView rank = (TextView)single_table_row.findViewById(R.id.rank);
		TextView team  = (TextView)single_table_row.findViewById(R.id.teamName_Tables);
		TextView mathcesPlayed = (TextView)single_table_row.findViewById(R.id.matchesPlayed);
		TextView matchesWon = (TextView)single_table_row.findViewById(R.id.matchesWon);
		TextView matchesDrawn = (TextView)single_table_row.findViewById(R.id.matchesDrawn);
		TextView matchesLost = (TextView)single_table_row.findViewById(R.id.matchesLost);
		TextView goalsConceeded = (TextView)single_table_row.findViewById(R.id.goalsConceeded);
		TextView goalsScored = (TextView)single_table_row.findViewById(R.id.goalsScored);
		TextView points = (TextView)single_table_row.findViewById(R.id.points);
		
		// Concatenating with "" turns each int into text; passing a bare int to setText would be
		// read as a string resource id.
		rank.setText(""+tablesData.getPosotion());
		team.setText(""+tablesData.getTeam());
		mathcesPlayed.setText(""+tablesData.getMathces_Played());
		matchesWon.setText(""+tablesData.getMatches_Won());
		matchesDrawn.setText(""+tablesData.getMatches_Drawn());
		matchesLost.setText(""+tablesData.getMatches_Lost());
		goalsConceeded.setText(""+tablesData.getGoals_Conceeded());
		goalsScored.setText(""+tablesData.getGoals_Scored());
		points.setText(""+tablesData.getPoints());
		
		return single_table_row;
	}

}
