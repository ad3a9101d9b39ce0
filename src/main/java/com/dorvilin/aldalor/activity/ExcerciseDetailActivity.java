/*
 * Inflates the exercise form into BaseActivity's base layout and, on Save, writes one row through
 * DatabaseHandler and closes the screen. The mode is fixed in onCreate by whether the intent
 * carries an exercise, and saveExercise branches on the same mExercise field to choose between a
 * log entry and a new user exercise.
 */
package com.dorvilin.aldalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.AllExerciseBean;
import com.aldalor.model.Exercise_LogBean;
import com.aldalor.utils.AldaLorUtils;
import com.flurry.android.FlurryAgent;

/**
 * With "B_KEY_OBJ", logs minutes of that exercise for today, burning minutes times its calories
 * per minute; without it, saves a new exercise of the user's (name and calories per minute).
 */
public class ExcerciseDetailActivity extends BaseActivity {
	private EditText edtName, edtValue;
	private AllExerciseBean mExercise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.exercise_detail, null));
		edtName = (EditText) ll_Base.findViewById(R.id.exercise_detail_name);
		edtValue = (EditText) ll_Base.findViewById(R.id.exercise_detail_value);

		// Null when the screen is launched without the extra. The name field then stays editable,
		// and the value field asks for calories per minute instead of minutes.
		mExercise = (AllExerciseBean) getIntent().getSerializableExtra("B_KEY_OBJ");
		if (mExercise != null) {
			edtName.setText(mExercise.getKEY_DESCRIPTION());
			edtName.setEnabled(false);
			edtValue.setHint("Minutes");
		} else {
			edtValue.setHint("Calories per minute");
		}

		FlurryAgent.logEvent("exercise Detail Information");

		ll_Base.findViewById(R.id.exercise_detail_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveExercise();
			}
		});
	}

	private void saveExercise() {
		String name = edtName.getText().toString().trim();
		String value = edtValue.getText().toString().trim();
		// Both fields are trimmed first, so whitespace-only input counts as empty and nothing is
		// saved or closed.
		if (name.equals("") || value.equals("")) {
			Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
			return;
		}
		DatabaseHandler mDataHandler = DatabaseHandler.getDataBaseHandler(this);
		if (mExercise != null) {
			Exercise_LogBean logBean = new Exercise_LogBean();
			// Element 1 of getCurrentDate is the form stored as the date; FoodDiaryModule keys its
			// meals by the same element.
			logBean.setKEY_DATE(AldaLorUtils.getCurrentDate(0)[1]);
			logBean.setKEY_EXERCISE_ID(mExercise.getKEY_ID());
			logBean.setKEY_DESCRIPTION(name);
			logBean.setKEY_MINUTES(value);
			// For example, 30 minutes at a calories value of 7.5 gives "225.0", stored as text.
			// Non-numeric input makes Float.parseFloat throw before anything is written.
			logBean.setKEY_CALORIES_BURNED(""
					+ Float.parseFloat(value) * Float.parseFloat(mExercise.getKEY_CALORIES()));
			mDataHandler.addExerciseLog(logBean);
		} else {
			AllExerciseBean exercise = new AllExerciseBean();
			exercise.setKEY_DESCRIPTION(name);
			exercise.setKEY_CALORIES(value);
			mDataHandler.addMyExercise(exercise);
		}
		// Reached only after a write; the validation path returns earlier so the user can correct
		// the form.
		finish();
	}
}
