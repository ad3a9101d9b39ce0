/*
 * Shows one row per graph type, giving that type's average per day over today and the six days
 * before it. Each type's seven daily values come from GraphModule.getValue on the shared database
 * handler. The sum is divided by 7, rounded and shown beside the type's name.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.utils.AldaLorUtils;
import com.dorvilin.aldalor.activity.R;

/**
 * Each nutrient's (and water's) daily average over the last 7 days, today included.
 */
public class TrendsModule extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DatabaseHandler mDataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.nut_graph, container, false);
		((TextView) rootView.findViewById(R.id.nut_graph_title)).setText("7-day average");

		for (int type = 0; type < GraphModule.TYPES.length; type++) {
			float sum = 0;
			// Offsets -6 through 0 cover seven days, ending today.
			for (int day = -6; day <= 0; day++) {
				// Index 1 of getCurrentDate is the date key that the values are stored under.
				sum += GraphModule.getValue(mDataHandler, type, AldaLorUtils.getCurrentDate(day)[1]);
			}
			View row = inflater.inflate(R.layout.exercise_row, rootView, false);
			((TextView) row.findViewById(R.id.exercise_row_text1)).setText(GraphModule.NAMES[type]);
			((TextView) row.findViewById(R.id.exercise_row_text2)).setText("" + Math.round(sum / 7));
			// Each row is added after the title, in the same order as GraphModule.TYPES.
			rootView.addView(row);
		}
		return rootView;
	}
}
