/*
 * Robolectric tests of data kept on the device, with no server involved. The exercise screen's
 * tabs and search read what the tests write through DatabaseHandler. AldaLorUtils.getCurrentDate
 * turns a day offset into a header word and a yyyy-MM-dd key.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.AllExerciseBean;
import com.aldalor.model.Exercise_LogBean;
import com.aldalor.utils.AldaLorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

	private final DatabaseHandler db = DatabaseHandler.getDataBaseHandler(RuntimeEnvironment.getApplication());
	/**
	 * Index 1 of getCurrentDate is the yyyy-MM-dd key, as the last test shows, and each log entry
	 * is dated with it.
	 */
	private final String today = AldaLorUtils.getCurrentDate(0)[1];

	/**
	 * Reads each row's label by asking the adapter for a fresh view, so it does not depend on the
	 * list having been laid out.
	 */
	private List<String> rows(ExerciseActivity activity) {
		ListView list = activity.findViewById(R.id.exercise_listView);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.exercise_row_text1))
					.getText().toString());
		return rows;
	}

	private void log(String exerciseId) {
		Exercise_LogBean entry = new Exercise_LogBean();
		entry.setKEY_DATE(today);
		entry.setKEY_EXERCISE_ID(exerciseId);
		db.addExerciseLog(entry);
	}

	@Test
	public void exerciseTabsListSeedLogsAndOwnExercises() {
		ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
		assertEquals(Arrays.asList("Cycling", "Running", "Swimming", "Walking"), rows(activity));

		AllExerciseBean rowing = new AllExerciseBean();
		rowing.setKEY_DESCRIPTION("Rowing");
		rowing.setKEY_CALORIES("7");
		String rowingId = "" + db.addMyExercise(rowing);
		ArrayList<AllExerciseBean> all = db.getAllExerciseList();
		// With Rowing added the full list is Cycling, Rowing, Running, Swimming, Walking, so
		// indices 2 and 4 give Running and Walking.
		String running = all.get(2).getKEY_ID(), walking = all.get(4).getKEY_ID();
		// The counts come to Walking 3, Rowing 2, Running 1, which fixes the order the frequent
		// tab must show.
		log(running);
		log(walking);
		log(rowingId);
		log(walking);
		log(walking);
		log(rowingId);

		activity.findViewById(R.id.exercise_btn_frequent).performClick();
		assertEquals(Arrays.asList("Walking", "Rowing", "Running"), rows(activity));
		activity.findViewById(R.id.exercise_btn_my_exercises).performClick();
		// Only the exercise added by the user appears under my exercises.
		assertEquals(Arrays.asList("Rowing"), rows(activity));
		activity.findViewById(R.id.exercise_btn_all_exercises).performClick();
		((EditText) activity.findViewById(R.id.exercise_editText_search)).setText("WI");
		// The search ignores case: "WI" is found in "Rowing" and "Swimming" and in no other name.
		assertEquals(Arrays.asList("Rowing", "Swimming"), rows(activity));
		((EditText) activity.findViewById(R.id.exercise_editText_search)).setText("");
		assertEquals(Arrays.asList("Cycling", "Rowing", "Running", "Swimming", "Walking"), rows(activity));
	}

	@Test
	public void searchWithNoMatchKeepsTheListWhoseRowsOpen() {
		ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
		EditText search = activity.findViewById(R.id.exercise_editText_search);
		search.setText("cyc");
		// After "cyc" narrowed the list to Cycling, a query that matches nothing leaves that list
		// in place rather than emptying it.
		search.setText("no such exercise");
		// Runs any work the text changes posted to the main looper before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Cycling"), rows(activity));
		ListView list = activity.findViewById(R.id.exercise_listView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExcerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The chosen exercise reaches the detail screen as a serializable extra under "B_KEY_OBJ".
		assertEquals("Cycling", ((AllExerciseBean) detail.getSerializableExtra("B_KEY_OBJ")).getKEY_DESCRIPTION());
	}

	@Test
	public void datesOffsetFromTodayWithHeaderAndKey() {
		SimpleDateFormat key = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar day = Calendar.getInstance();
		// Offsets 0, -1 and 1 give the header words Today, Yesterday and Tomorrow.
		assertEquals(Arrays.asList("Today", key.format(day.getTime())), Arrays.asList(AldaLorUtils.getCurrentDate(0)));
		day.add(Calendar.DAY_OF_YEAR, -1);
		assertEquals(Arrays.asList("Yesterday", key.format(day.getTime())), Arrays.asList(AldaLorUtils.getCurrentDate(-1)));
		day.add(Calendar.DAY_OF_YEAR, 2);
		assertEquals(Arrays.asList("Tomorrow", key.format(day.getTime())), Arrays.asList(AldaLorUtils.getCurrentDate(1)));
		// From tomorrow, minus eight days is seven days ago, whose header is the date in "EEE, MMM
		// d" form.
		day.add(Calendar.DAY_OF_YEAR, -8);
		assertEquals(Arrays.asList(new SimpleDateFormat("EEE, MMM d", Locale.US).format(day.getTime()),
				key.format(day.getTime())), Arrays.asList(AldaLorUtils.getCurrentDate(-7)));
	}
}
