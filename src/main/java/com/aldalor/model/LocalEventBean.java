/*
 * One event as title and date strings, filled by getLocalNotificationParse; both start as "".
 */
package com.aldalor.model;

/**
 * A clinic event of the month.
 */
public class LocalEventBean {
	private String title = "";
	private String date = "";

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
}
