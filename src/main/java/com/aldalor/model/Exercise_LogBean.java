/*
 * One row of the exercise_log table as strings. addExerciseLog writes every field except KEY_ID,
 * which the table assigns on insert. getAllExerciseLog fills all six fields from each row stored
 * under a date.
 */
package com.aldalor.model;

/**
 * One logged exercise for a day.
 */
public class Exercise_LogBean {
	private String KEY_ID = "";
	private String KEY_DATE = "";
	/**
	 * The catalogue row's id as text, stored in the INTEGER exercise_id column.
	 */
	private String KEY_EXERCISE_ID = "";
	private String KEY_DESCRIPTION = "";
	private String KEY_MINUTES = "";
	/**
	 * Calories burned, kept as text like every other value, so any arithmetic needs it parsed
	 * first.
	 */
	private String KEY_CALORIES_BURNED = "";

	public String getKEY_ID() {
		return KEY_ID;
	}

	public void setKEY_ID(String KEY_ID) {
		this.KEY_ID = KEY_ID;
	}

	public String getKEY_DATE() {
		return KEY_DATE;
	}

	public void setKEY_DATE(String KEY_DATE) {
		this.KEY_DATE = KEY_DATE;
	}

	public String getKEY_EXERCISE_ID() {
		return KEY_EXERCISE_ID;
	}

	public void setKEY_EXERCISE_ID(String KEY_EXERCISE_ID) {
		this.KEY_EXERCISE_ID = KEY_EXERCISE_ID;
	}

	public String getKEY_DESCRIPTION() {
		return KEY_DESCRIPTION;
	}

	public void setKEY_DESCRIPTION(String KEY_DESCRIPTION) {
		this.KEY_DESCRIPTION = KEY_DESCRIPTION;
	}

	public String getKEY_MINUTES() {
		return KEY_MINUTES;
	}

	public void setKEY_MINUTES(String KEY_MINUTES) {
		this.KEY_MINUTES = KEY_MINUTES;
	}

	public String getKEY_CALORIES_BURNED() {
		return KEY_CALORIES_BURNED;
	}

	public void setKEY_CALORIES_BURNED(String KEY_CALORIES_BURNED) {
		this.KEY_CALORIES_BURNED = KEY_CALORIES_BURNED;
	}
}
