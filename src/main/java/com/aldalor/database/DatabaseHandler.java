/*
 * Keeps the app's local SQLite data in one database file, opened through a single shared helper.
 * onCreate builds six tables and seeds the exercise catalogue and the daily values. Each add
 * method inserts one row from a bean. Each get method runs a query with its arguments bound,
 * copies every cursor row into a fresh bean and closes the cursor before returning. Days are plain
 * text keys, so a row is found again only when the date string passed to a getter equals the
 * stored one.
 */
package com.aldalor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldalor.model.AllExerciseBean;
import com.aldalor.model.Exercise_LogBean;
import com.aldalor.model.NT_FoodBean;
import com.aldalor.model.NT_WaterBean;
import com.aldalor.model.Strength_LogBean;

import java.util.ArrayList;

/**
 * The nutrition tracker's local data: the exercise catalogue (seeded, plus the user's own), the
 * exercise and strength logs, meals, water cups per day and the daily values.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * The one instance handed out by getDataBaseHandler; it is built with the application context,
	 * so it does not hold on to an activity.
	 */
	private static DatabaseHandler handler;
	private final Context context;

	/**
	 * Column list shared by every catalogue query. It ends with a space because exercises()
	 * appends a JOIN or WHERE fragment directly after it, and its column order must match the
	 * indexes read there.
	 */
	private static final String EXERCISE_COLUMNS = "SELECT e.id, e.description, e.minutes, e.calories, e.type FROM exercises e ";

	private DatabaseHandler(Context context) {
		super(context, "aldalor.db", null, 1);
		this.context = context;
	}

	/**
	 * Synchronized so two threads cannot each build a helper; an instance is reused only while it
	 * was made for the same application context, otherwise a new one replaces it.
	 */
	public static synchronized DatabaseHandler getDataBaseHandler(Context context) {
		Context app = context.getApplicationContext();
		if (handler == null || handler.context != app)
			handler = new DatabaseHandler(app);
		return handler;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Calories are stored as text; the mine flag tells user-made rows (1) from seeded ones
		// (0).
		db.execSQL("CREATE TABLE exercises (id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, minutes TEXT DEFAULT '',"
				+ " calories TEXT DEFAULT '', type TEXT, mine INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE exercise_log (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, exercise_id INTEGER,"
				+ " description TEXT, minutes TEXT, calories_burned TEXT)");
		db.execSQL("CREATE TABLE strength_log (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, exercise_id INTEGER,"
				+ " description TEXT, sets TEXT, reps TEXT, weight TEXT)");
		db.execSQL("CREATE TABLE meals (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, item_name TEXT, nf_calories TEXT,"
				+ " nf_protein TEXT, nf_total_carbohydrate TEXT, nf_sugars TEXT, nf_total_fat TEXT, nf_dietary_fiber TEXT)");
		// One row per day: date is the primary key, so a second save for the same date replaces
		// the row instead of adding one, and w0 to w11 are twelve cup slots in order.
		db.execSQL("CREATE TABLE water (date TEXT PRIMARY KEY, w0 TEXT, w1 TEXT, w2 TEXT, w3 TEXT, w4 TEXT, w5 TEXT,"
				+ " w6 TEXT, w7 TEXT, w8 TEXT, w9 TEXT, w10 TEXT, w11 TEXT)");
		// Daily targets by name; name is the primary key, so each target appears once.
		db.execSQL("CREATE TABLE daily_values (name TEXT PRIMARY KEY, value TEXT)");

		// Seed rows are {description, calories, type}; minutes keeps its '' default, and the
		// strength entries get '' calories.
		String[][] exercises = { { "Walking", "4", "aerobic" }, { "Running", "10", "aerobic" },
				{ "Cycling", "8", "aerobic" }, { "Swimming", "7", "aerobic" }, { "Bench Press", "", "strength" },
				{ "Squat", "", "strength" }, { "Biceps Curl", "", "strength" } };
		// Each array's three values bind to the three placeholders in order.
		for (String[] e : exercises)
			db.execSQL("INSERT INTO exercises (description, calories, type) VALUES (?, ?, ?)", e);
		// These are the targets getValues reads back; on a new database getValues("Water") gives
		// "64".
		String[][] values = { { "Calories", "2000" }, { "Protein", "60" }, { "Carbs", "130" }, { "Sugar", "25" },
				{ "Fat", "65" }, { "Fiber", "25" }, { "Water", "64" } };
		for (String[] v : values)
			db.execSQL("INSERT INTO daily_values (name, value) VALUES (?, ?)", v);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Appends the fragment to EXERCISE_COLUMNS and binds args to its placeholders in order; every
	 * column is read as a string, and a NULL becomes a null field.
	 */
	private ArrayList<AllExerciseBean> exercises(String sql, String... args) {
		ArrayList<AllExerciseBean> list = new ArrayList<AllExerciseBean>();
		Cursor c = getReadableDatabase().rawQuery(EXERCISE_COLUMNS + sql, args);
		while (c.moveToNext()) {
			AllExerciseBean bean = new AllExerciseBean();
			bean.setKEY_ID(c.getString(0));
			bean.setKEY_DESCRIPTION(c.getString(1));
			bean.setKEY_MINUTES(c.getString(2));
			bean.setKEY_CALORIES(c.getString(3));
			bean.setKEY_TYPE(c.getString(4));
			list.add(bean);
		}
		c.close();
		return list;
	}

	/** Logged exercises, the most logged first. */
	public ArrayList<AllExerciseBean> getFrequentExerciseList() {
		// An inner join, so exercises never logged are left out; GROUP BY gives one row per
		// exercise, and equal counts fall back to alphabetical order. Example: Running logged
		// three times and Walking once lists Running first.
		return exercises("JOIN exercise_log l ON l.exercise_id = e.id GROUP BY e.id ORDER BY COUNT(*) DESC, e.description");
	}

	public ArrayList<AllExerciseBean> getMyExerciseList() {
		// Only rows saved by addMyExercise carry mine = 1; seeded rows keep the default 0.
		return exercises("WHERE e.mine = 1 ORDER BY e.description");
	}

	public ArrayList<AllExerciseBean> getAllExerciseList() {
		// Returns only aerobic entries, sorted by description.
		return exercises("WHERE e.type = ? ORDER BY e.description", "aerobic");
	}

	public ArrayList<AllExerciseBean> getAllExerciseList(String description) {
		// The search text is wrapped in % so it matches anywhere in the description; "run" finds
		// "Running" because SQLite's LIKE ignores ASCII case.
		return exercises("WHERE e.type = ? AND e.description LIKE ? ORDER BY e.description", "aerobic",
				"%" + description + "%");
	}

	/**
	 * Catalogue entries of type strength, sorted by description.
	 */
	public ArrayList<AllExerciseBean> getStrengthExerciseList() {
		return exercises("WHERE e.type = ? ORDER BY e.description", "strength");
	}

	/** Saves a user-made aerobic exercise and returns its id. */
	public long addMyExercise(AllExerciseBean bean) {
		ContentValues values = new ContentValues();
		values.put("description", bean.getKEY_DESCRIPTION());
		values.put("minutes", bean.getKEY_MINUTES());
		values.put("calories", bean.getKEY_CALORIES());
		values.put("type", "aerobic");
		values.put("mine", 1);
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		return getWritableDatabase().insert("exercises", null, values);
	}

	public void addExerciseLog(Exercise_LogBean bean) {
		ContentValues values = new ContentValues();
		values.put("date", bean.getKEY_DATE());
		values.put("exercise_id", bean.getKEY_EXERCISE_ID());
		values.put("description", bean.getKEY_DESCRIPTION());
		values.put("minutes", bean.getKEY_MINUTES());
		values.put("calories_burned", bean.getKEY_CALORIES_BURNED());
		// The description and minutes are stored on the log row itself, so getAllExerciseLog reads
		// them without joining the catalogue.
		getWritableDatabase().insert("exercise_log", null, values);
	}

	public ArrayList<Exercise_LogBean> getAllExerciseLog(String date) {
		ArrayList<Exercise_LogBean> list = new ArrayList<Exercise_LogBean>();
		// No ORDER BY, so rows come back in whatever order SQLite returns them.
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT id, date, exercise_id, description, minutes, calories_burned FROM exercise_log WHERE date = ?",
				new String[] { date });
		while (c.moveToNext()) {
			Exercise_LogBean bean = new Exercise_LogBean();
			bean.setKEY_ID(c.getString(0));
			bean.setKEY_DATE(c.getString(1));
			bean.setKEY_EXERCISE_ID(c.getString(2));
			bean.setKEY_DESCRIPTION(c.getString(3));
			bean.setKEY_MINUTES(c.getString(4));
			bean.setKEY_CALORIES_BURNED(c.getString(5));
			list.add(bean);
		}
		c.close();
		return list;
	}

	public void addStrengthLog(Strength_LogBean bean) {
		ContentValues values = new ContentValues();
		values.put("date", bean.getKEY_DATE());
		values.put("exercise_id", bean.getKEY_EXERCISE_ID());
		values.put("description", bean.getKEY_DESCRIPTION());
		values.put("sets", bean.getKEY_SETS());
		values.put("reps", bean.getKEY_REPS());
		values.put("weight", bean.getKEY_WEIGHT());
		// As with the exercise log, the description is stored on the row, and sets, reps and
		// weight stay text.
		getWritableDatabase().insert("strength_log", null, values);
	}

	public ArrayList<Strength_LogBean> getAllStrengthLog(String date) {
		ArrayList<Strength_LogBean> list = new ArrayList<Strength_LogBean>();
		// Only rows whose date text equals the argument are returned, in no set order.
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT id, date, exercise_id, description, sets, reps, weight FROM strength_log WHERE date = ?",
				new String[] { date });
		while (c.moveToNext()) {
			Strength_LogBean bean = new Strength_LogBean();
			bean.setKEY_ID(c.getString(0));
			bean.setKEY_DATE(c.getString(1));
			bean.setKEY_EXERCISE_ID(c.getString(2));
			bean.setKEY_DESCRIPTION(c.getString(3));
			bean.setKEY_SETS(c.getString(4));
			bean.setKEY_REPS(c.getString(5));
			bean.setKEY_WEIGHT(c.getString(6));
			list.add(bean);
		}
		c.close();
		return list;
	}

	public void addMeal(NT_FoodBean food) {
		ContentValues values = new ContentValues();
		values.put("date", food.getKEY_DATE());
		values.put("item_name", food.getKEY_ITEM_NAME());
		values.put("nf_calories", food.getKEY_NF_CALORIES());
		values.put("nf_protein", food.getKEY_NF_PROTEIN());
		values.put("nf_total_carbohydrate", food.getKEY_NF_TOTAL_CARBOHYDRATE());
		values.put("nf_sugars", food.getKEY_NF_SUGARS());
		values.put("nf_total_fat", food.getKEY_NF_TOTAL_FAT());
		values.put("nf_dietary_fiber", food.getKEY_NF_DIETARY_FIBER());
		getWritableDatabase().insert("meals", null, values);
	}

	public ArrayList<NT_FoodBean> getMealList(String date) {
		ArrayList<NT_FoodBean> list = new ArrayList<NT_FoodBean>();
		Cursor c = getReadableDatabase().rawQuery("SELECT date, item_name, nf_calories, nf_protein, nf_total_carbohydrate,"
				+ " nf_sugars, nf_total_fat, nf_dietary_fiber FROM meals WHERE date = ? ORDER BY id", new String[] { date });
		while (c.moveToNext()) {
			NT_FoodBean food = new NT_FoodBean();
			food.setKEY_DATE(c.getString(0));
			food.setKEY_ITEM_NAME(c.getString(1));
			food.setKEY_NF_CALORIES(c.getString(2));
			food.setKEY_NF_PROTEIN(c.getString(3));
			food.setKEY_NF_TOTAL_CARBOHYDRATE(c.getString(4));
			food.setKEY_NF_SUGARS(c.getString(5));
			food.setKEY_NF_TOTAL_FAT(c.getString(6));
			food.setKEY_NF_DIETARY_FIBER(c.getString(7));
			list.add(food);
		}
		c.close();
		return list;
	}

	/** The sum of one nf_* column over the day's meals. */
	public float getSummaryMealObj(String date, String column) {
		float sum = 0;
		// Selects every column so that any nf_* name can be looked up; getColumnIndexOrThrow
		// throws IllegalArgumentException for a name that is not a meals column.
		Cursor c = getReadableDatabase().query("meals", null, "date = ?", new String[] { date }, null, null, null);
		int index = c.getColumnIndexOrThrow(column);
		while (c.moveToNext())
			sum += c.getFloat(index);
		c.close();
		return sum;
	}

	/** The day's cups, or null when none was saved for that day. */
	public NT_WaterBean getWaterObj(String date) {
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT date, w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11 FROM water WHERE date = ?",
				new String[] { date });
		NT_WaterBean water = null;
		// moveToFirst is false when no row has that date, which leaves water null.
		if (c.moveToFirst()) {
			water = new NT_WaterBean();
			water.setKEY_DATE(c.getString(0));
			water.setKEY_w0(c.getString(1));
			water.setKEY_w1(c.getString(2));
			water.setKEY_w2(c.getString(3));
			water.setKEY_w3(c.getString(4));
			water.setKEY_w4(c.getString(5));
			water.setKEY_w5(c.getString(6));
			water.setKEY_w6(c.getString(7));
			water.setKEY_w7(c.getString(8));
			water.setKEY_w8(c.getString(9));
			water.setKEY_w9(c.getString(10));
			water.setKEY_w10(c.getString(11));
			water.setKEY_w11(c.getString(12));
		}
		c.close();
		return water;
	}

	/** Inserts the day's cups, or replaces them when that day already has a row. */
	public void saveWaterObj(NT_WaterBean water) {
		// No column list is given, so the values must follow the table's column order: date, then
		// w0 through w11.
		getWritableDatabase().execSQL("INSERT OR REPLACE INTO water VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new String[] { water.getKEY_DATE(), water.getKEY_w0(), water.getKEY_w1(), water.getKEY_w2(),
						water.getKEY_w3(), water.getKEY_w4(), water.getKEY_w5(), water.getKEY_w6(), water.getKEY_w7(),
						water.getKEY_w8(), water.getKEY_w9(), water.getKEY_w10(), water.getKEY_w11() });
	}

	/** The daily value of a nutrient or water, "" when unknown. */
	public String getValues(String name) {
		Cursor c = getReadableDatabase().rawQuery("SELECT value FROM daily_values WHERE name = ?", new String[] { name });
		// A name with no row gives "" instead of null.
		String value = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return value;
	}
}
