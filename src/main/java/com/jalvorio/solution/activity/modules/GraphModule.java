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

import java.util.Arrays;

/**
 * The nutrient or water NT_Constants.Graph_Current_Type names, over the 7 days ending at
 * NT_Constants.Graph_Current_Data_Counter: one row a day, with a bar as wide as its share of the
 * week's largest value.
 */
public class GraphModule extends Fragment {
	static final String[] TYPES = { "Cal_Consumed", "Pro_Consumed", "Carb_Consumed",
			"Suger_Consumed", "Fiber_Consumed", "Fat_Consumed", "Water_Consumed" };
	/** The meal column summed for each type; water is counted from the day's cups instead. */
	static final String[] COLUMNS = { "nf_calories", "nf_protein", "nf_total_carbohydrate",
			"nf_sugars", "nf_dietary_fiber", "nf_total_fat", null };
	static final String[] NAMES = { "Calories", "Protein (g)", "Carbs (g)", "Sugar (g)",
			"Fiber (g)", "Fat (g)", "Water (oz)" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DatabaseHandler mDataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		int type = Arrays.asList(TYPES).indexOf(NT_Constants.Graph_Current_Type);
		int firstDay = NT_Constants.Graph_Current_Data_Counter - 6;

		float[] values = new float[7];
		float max = 1;
		for (int i = 0; i < 7; i++) {
			values[i] = getValue(mDataHandler, type, AldaLorUtils.getCurrentDate(firstDay + i)[1]);
			max = Math.max(max, values[i]);
		}

		LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.nut_graph, container, false);
		((TextView) rootView.findViewById(R.id.nut_graph_title)).setText(NAMES[type]);
		float barWidth = 150 * getResources().getDisplayMetrics().density;
		for (int i = 0; i < 7; i++) {
			View row = inflater.inflate(R.layout.nut_graph_row, rootView, false);
			((TextView) row.findViewById(R.id.nut_graph_day))
					.setText(AldaLorUtils.getCurrentDate(firstDay + i)[0]);
			row.findViewById(R.id.nut_graph_bar).getLayoutParams().width = (int) (values[i] / max * barWidth);
			((TextView) row.findViewById(R.id.nut_graph_value)).setText("" + Math.round(values[i]));
			rootView.addView(row);
		}
		return rootView;
	}

	/** The day's total of the type at index type in TYPES. */
	static float getValue(DatabaseHandler dataHandler, int type, String date) {
		if (COLUMNS[type] == null) {
			return WaterModule.countCups(WaterModule.getCups(dataHandler.getWaterObj(date))) * 8;
		}
		return dataHandler.getSummaryMealObj(date, COLUMNS[type]);
	}
}
