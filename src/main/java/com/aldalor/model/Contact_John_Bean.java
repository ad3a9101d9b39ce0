/*
 * Holds contact details as five strings, filled by the contact parse in
 * BarriApp_CommonMethodParsing from the reply's name, address, phone, email and website keys, in
 * that order.
 */
package com.aldalor.model;

/**
 * The clinic's contact details.
 */
public class Contact_John_Bean {
	/**
	 * Fields start as "", so unset values read as empty strings.
	 */
	private String name = "";
	private String address = "";
	private String phone = "";
	private String email = "";
	private String website = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
