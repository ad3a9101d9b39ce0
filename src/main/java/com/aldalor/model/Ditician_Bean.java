/*
 * Holds one dietitian's details as five strings, filled by getDiticianModelParse from the reply's
 * name, email, phone, image and description keys, in that order.
 */
package com.aldalor.model;

/**
 * A dietitian of the clinic.
 */
public class Ditician_Bean {
	/**
	 * Fields start as "", so unset values read as empty strings.
	 */
	private String name = "";
	private String email = "";
	private String phone = "";
	private String image = "";
	private String description = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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
