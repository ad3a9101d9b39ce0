/*
 * One day's water row: KEY_DATE is the water table's primary key, and KEY_w0 to KEY_w11 map in
 * order to its columns w0 to w11. getWaterObj fills one only when a row for that day exists.
 * saveWaterObj writes all thirteen fields at once, replacing any earlier row for that date.
 */
package com.aldalor.model;

/**
 * The twelve cup slots of one day; "1" marks a cup taken.
 */
public class NT_WaterBean {
	private String KEY_DATE = "";
	/**
	 * Slots start as "", so a fresh bean saves empty text in every slot that was not set.
	 */
	private String KEY_w0 = "";
	private String KEY_w1 = "";
	private String KEY_w2 = "";
	private String KEY_w3 = "";
	private String KEY_w4 = "";
	private String KEY_w5 = "";
	private String KEY_w6 = "";
	private String KEY_w7 = "";
	private String KEY_w8 = "";
	private String KEY_w9 = "";
	private String KEY_w10 = "";
	/**
	 * The last of the twelve slots; the table has no column beyond w11.
	 */
	private String KEY_w11 = "";

	public String getKEY_DATE() {
		return KEY_DATE;
	}

	public void setKEY_DATE(String KEY_DATE) {
		this.KEY_DATE = KEY_DATE;
	}

	public String getKEY_w0() {
		return KEY_w0;
	}

	public void setKEY_w0(String KEY_w0) {
		this.KEY_w0 = KEY_w0;
	}

	public String getKEY_w1() {
		return KEY_w1;
	}

	public void setKEY_w1(String KEY_w1) {
		this.KEY_w1 = KEY_w1;
	}

	public String getKEY_w2() {
		return KEY_w2;
	}

	public void setKEY_w2(String KEY_w2) {
		this.KEY_w2 = KEY_w2;
	}

	public String getKEY_w3() {
		return KEY_w3;
	}

	public void setKEY_w3(String KEY_w3) {
		this.KEY_w3 = KEY_w3;
	}

	public String getKEY_w4() {
		return KEY_w4;
	}

	public void setKEY_w4(String KEY_w4) {
		this.KEY_w4 = KEY_w4;
	}

	public String getKEY_w5() {
		return KEY_w5;
	}

	public void setKEY_w5(String KEY_w5) {
		this.KEY_w5 = KEY_w5;
	}

	public String getKEY_w6() {
		return KEY_w6;
	}

	public void setKEY_w6(String KEY_w6) {
		this.KEY_w6 = KEY_w6;
	}

	public String getKEY_w7() {
		return KEY_w7;
	}

	public void setKEY_w7(String KEY_w7) {
		this.KEY_w7 = KEY_w7;
	}

	public String getKEY_w8() {
		return KEY_w8;
	}

	public void setKEY_w8(String KEY_w8) {
		this.KEY_w8 = KEY_w8;
	}

	public String getKEY_w9() {
		return KEY_w9;
	}

	public void setKEY_w9(String KEY_w9) {
		this.KEY_w9 = KEY_w9;
	}

	public String getKEY_w10() {
		return KEY_w10;
	}

	public void setKEY_w10(String KEY_w10) {
		this.KEY_w10 = KEY_w10;
	}

	public String getKEY_w11() {
		return KEY_w11;
	}

	public void setKEY_w11(String KEY_w11) {
		this.KEY_w11 = KEY_w11;
	}
}
