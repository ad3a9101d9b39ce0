package com.aldalor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldalor.model.AllExerciseBean;
import com.aldalor.model.Exercise_LogBean;
import com.aldalor.model.NT_WaterBean;
import com.aldalor.model.Strength_LogBean;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	private static DatabaseHandler handler;

	private DatabaseHandler(Context context) {
		super(context, "aldalor.db", null, 1);
	}

	public static synchronized DatabaseHandler getDataBaseHandler(Context context) {
		if (handler == null)
			handler = new DatabaseHandler(context.getApplicationContext());
		return handler;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<AllExerciseBean> getFrequentExerciseList() {
		return new ArrayList<AllExerciseBean>();
	}

	public ArrayList<AllExerciseBean> getMyExerciseList() {
		return new ArrayList<AllExerciseBean>();
	}

	public ArrayList<AllExerciseBean> getAllExerciseList() {
		return new ArrayList<AllExerciseBean>();
	}

	public ArrayList<AllExerciseBean> getAllExerciseList(String description) {
		return new ArrayList<AllExerciseBean>();
	}

	public String getValues(String name) {
		return "";
	}

	public float getSummaryMealObj(String date, String column) {
		return 0;
	}

	public NT_WaterBean getWaterObj(String date) {
		return null;
	}

	public ArrayList<Exercise_LogBean> getAllExerciseLog(String date) {
		return new ArrayList<Exercise_LogBean>();
	}

	public ArrayList<Strength_LogBean> getAllStrengthLog(String date) {
		return new ArrayList<Strength_LogBean>();
	}
}
