/*
 * One row of the strength_log table as strings. addStrengthLog writes every field except KEY_ID,
 * which the table assigns on insert. getAllStrengthLog fills all seven fields from the rows stored
 * under a date.
 */
package com.aldalor.model;

/**
 * One logged strength entry for a day.
 */
public class Strength_LogBean {
	private String KEY_ID = "";
	private String KEY_DATE = "";
	/**
	 * The catalogue row's id as text, stored in the INTEGER exercise_id column.
	 */
	private String KEY_EXERCISE_ID = "";
	private String KEY_DESCRIPTION = "";
	/**
	 * Sets, reps and weight are kept as text, both in the table and here, so any arithmetic needs
	 * them parsed first.
	 */
	private String KEY_SETS = "";
	private String KEY_REPS = "";
	private String KEY_WEIGHT = "";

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

	public String getKEY_SETS() {
		return KEY_SETS;
	}

	public void setKEY_SETS(String KEY_SETS) {
		this.KEY_SETS = KEY_SETS;
	}

	public String getKEY_REPS() {
		return KEY_REPS;
	}

	public void setKEY_REPS(String KEY_REPS) {
		this.KEY_REPS = KEY_REPS;
	}

	public String getKEY_WEIGHT() {
		return KEY_WEIGHT;
	}

	public void setKEY_WEIGHT(String KEY_WEIGHT) {
		this.KEY_WEIGHT = KEY_WEIGHT;
	}
}
