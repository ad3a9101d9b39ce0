/*
 * One journey entry as title, date and description strings, filled by getMyjourneyModelParse from
 * the same-named reply keys; each starts as "".
 */
package com.aldalor.model;

/**
 * An entry of the user's journey.
 */
public class MyJourney_bean {
	private String title = "";
	private String date = "";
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
