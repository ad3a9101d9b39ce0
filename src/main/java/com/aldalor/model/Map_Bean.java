/*
 * A map point as strings, filled by getMapModelParse. Latitude and longitude stay text, so they
 * must be parsed to numbers before use, and all three fields start as "".
 */
package com.aldalor.model;

/**
 * The clinic location returned by the map request.
 */
public class Map_Bean {
	private String latitude = "";
	private String longitude = "";
	private String title = "";

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
