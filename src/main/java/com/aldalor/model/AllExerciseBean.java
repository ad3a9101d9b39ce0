/*
 * Carries one catalogue exercise as strings, as read by DatabaseHandler's exercise queries or
 * filled before addMyExercise. Because it is Serializable, it can be put into an intent or a
 * bundle as one value.
 */
package com.aldalor.model;

import java.io.Serializable;

/**
 * One exercise of the catalogue; travels between screens as an intent extra. KEY_CALORIES is kcal per
 * minute, KEY_TYPE "aerobic" or "strength".
 */
public class AllExerciseBean implements Serializable {
	/**
	 * A fixed serialization version, so Java does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields start as "", so an unset bean returns empty strings, though a setter can still store
	 * null.
	 */
	private String KEY_ID = "";
	private String KEY_DESCRIPTION = "";
	private String KEY_MINUTES = "";
	private String KEY_CALORIES = "";
	private String KEY_TYPE = "";

	public String getKEY_ID() {
		return KEY_ID;
	}

	public void setKEY_ID(String KEY_ID) {
		this.KEY_ID = KEY_ID;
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

	public String getKEY_CALORIES() {
		return KEY_CALORIES;
	}

	public void setKEY_CALORIES(String KEY_CALORIES) {
		this.KEY_CALORIES = KEY_CALORIES;
	}

	public String getKEY_TYPE() {
		return KEY_TYPE;
	}

	public void setKEY_TYPE(String KEY_TYPE) {
		this.KEY_TYPE = KEY_TYPE;
	}
}
