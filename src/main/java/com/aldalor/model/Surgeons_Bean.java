/*
 * One surgeon's details as four strings, filled by getSurgeonsModelParse from the reply's name,
 * designation, image and description keys, in that order.
 */
package com.aldalor.model;

/**
 * A surgeon of the clinic.
 */
public class Surgeons_Bean {
	/**
	 * Fields start as "", so an unfilled bean returns empty strings.
	 */
	private String name = "";
	private String designation = "";
	private String image = "";
	private String description = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
