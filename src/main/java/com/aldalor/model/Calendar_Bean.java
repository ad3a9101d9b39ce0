/*
 * Holds one calendar entry as four strings, filled by getCalendarModelParse from the reply's
 * title, date, time and description keys.
 */
package com.aldalor.model;

/**
 * A calendar event of the clinic.
 */
public class Calendar_Bean {
	/**
	 * Every field starts as "", so a bean that was never filled returns empty strings rather than
	 * null.
	 */
	private String title = "";
	private String date = "";
	private String time = "";
	private String description = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
