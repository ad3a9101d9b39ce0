/*
 * Loads the strength exercises from DatabaseHandler once in onCreate. Tapping a row stores it in
 * mSelected and shows its name, and Save builds a Strength_LogBean from mSelected and the three
 * fields, then adds it to the database. The screen stays open after saving, so several entries can
 * be logged in a row with the same selection.
 */
package com.dorvilin.aldalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.AllExerciseBean;
import com.aldalor.model.Strength_LogBean;
import com.aldalor.utils.AldaLorUtils;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

/**
 * Lists the strength exercises; the one chosen is logged for today with its sets, reps and weight.
 */
public class StrengthActivity extends BaseActivity {
	private ArrayList<AllExerciseBean> mDataListRecords;
	/**
	 * Null until a row is tapped; saveStrength refuses to save while it is null.
	 */
	private AllExerciseBean mSelected;
	private TextView txtViewSelected;
	private EditText edtSets, edtReps, edtWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.strength_layout, null));
		txtViewSelected = (TextView) ll_Base.findViewById(R.id.strength_selected);
		edtSets = (EditText) ll_Base.findViewById(R.id.strength_sets);
		edtReps = (EditText) ll_Base.findViewById(R.id.strength_reps);
		edtWeight = (EditText) ll_Base.findViewById(R.id.strength_weight);
		ListView listViewData = (ListView) ll_Base.findViewById(R.id.strength_listView);

		FlurryAgent.logEvent("strength Information");

		// Read once, so the list does not refresh while the screen is open.
		mDataListRecords = DatabaseHandler.getDataBaseHandler(this).getStrengthExerciseList();
		listViewData.setAdapter(new StrengthAdapter());
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The selection is held as the bean, not the row view, so it survives scrolling.
				// The input fields keep their text when the selection changes.
				mSelected = mDataListRecords.get(position);
				txtViewSelected.setText(mSelected.getKEY_DESCRIPTION());
			}
		});

		ll_Base.findViewById(R.id.strength_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveStrength();
			}
		});
	}

	private void saveStrength() {
		String sets = edtSets.getText().toString().trim();
		String reps = edtReps.getText().toString().trim();
		String weight = edtWeight.getText().toString().trim();
		// Values are kept as trimmed strings and not parsed, so any non-empty text is accepted.
		if (mSelected == null || sets.equals("") || reps.equals("") || weight.equals("")) {
			Toast.makeText(this, "Please choose an exercise and fill in sets, reps and weight",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Strength_LogBean logBean = new Strength_LogBean();
		// Uses the same date form as the exercise log: element 1 of getCurrentDate(0).
		logBean.setKEY_DATE(AldaLorUtils.getCurrentDate(0)[1]);
		logBean.setKEY_EXERCISE_ID(mSelected.getKEY_ID());
		logBean.setKEY_DESCRIPTION(mSelected.getKEY_DESCRIPTION());
		logBean.setKEY_SETS(sets);
		logBean.setKEY_REPS(reps);
		logBean.setKEY_WEIGHT(weight);
		DatabaseHandler.getDataBaseHandler(this).addStrengthLog(logBean);
		// There is no finish() or field reset here, so another tap saves the same values again.
		Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
	}

	private class StrengthAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mDataListRecords.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the bean; nothing in this screen reads it.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = getLayoutInflater().inflate(R.layout.bari_row, parent, false);
			((TextView) rowView.findViewById(R.id.bari_row_text))
					.setText(mDataListRecords.get(position).getKEY_DESCRIPTION());
			return rowView;
		}
	}
}
