package com.aldalor.model;

/**
 * One logged exercise for a day.
 */
public class Exercise_LogBean {
	private String KEY_CALORIES_BURNED = "";

	public String getKEY_CALORIES_BURNED() {
		return KEY_CALORIES_BURNED;
	}

	public void setKEY_CALORIES_BURNED(String KEY_CALORIES_BURNED) {
		this.KEY_CALORIES_BURNED = KEY_CALORIES_BURNED;
	}
}
