/*
 * One food entry of a day as strings. addMeal writes all eight fields to a meals row, and
 * getMealList reads them back in the same shape, in the order the meals were added.
 */
package com.aldalor.model;

/**
 * One food eaten on a day with its nutrient values.
 */
public class NT_FoodBean {
	/**
	 * The day key: getMealList and getSummaryMealObj find this meal only when the date they are
	 * given equals this text exactly.
	 */
	private String KEY_DATE = "";
	private String KEY_ITEM_NAME = "";
	/**
	 * Nutrient values are kept as text; getSummaryMealObj lets SQLite convert them to numbers when
	 * summing a column, so "120" and "80" for two meals total 200 calories.
	 */
	private String KEY_NF_CALORIES = "";
	private String KEY_NF_PROTEIN = "";
	private String KEY_NF_TOTAL_CARBOHYDRATE = "";
	private String KEY_NF_SUGARS = "";
	private String KEY_NF_TOTAL_FAT = "";
	private String KEY_NF_DIETARY_FIBER = "";

	public String getKEY_DATE() {
		return KEY_DATE;
	}

	public void setKEY_DATE(String KEY_DATE) {
		this.KEY_DATE = KEY_DATE;
	}

	public String getKEY_ITEM_NAME() {
		return KEY_ITEM_NAME;
	}

	public void setKEY_ITEM_NAME(String KEY_ITEM_NAME) {
		this.KEY_ITEM_NAME = KEY_ITEM_NAME;
	}

	public String getKEY_NF_CALORIES() {
		return KEY_NF_CALORIES;
	}

	public void setKEY_NF_CALORIES(String KEY_NF_CALORIES) {
		this.KEY_NF_CALORIES = KEY_NF_CALORIES;
	}

	public String getKEY_NF_PROTEIN() {
		return KEY_NF_PROTEIN;
	}

	public void setKEY_NF_PROTEIN(String KEY_NF_PROTEIN) {
		this.KEY_NF_PROTEIN = KEY_NF_PROTEIN;
	}

	public String getKEY_NF_TOTAL_CARBOHYDRATE() {
		return KEY_NF_TOTAL_CARBOHYDRATE;
	}

	public void setKEY_NF_TOTAL_CARBOHYDRATE(String KEY_NF_TOTAL_CARBOHYDRATE) {
		this.KEY_NF_TOTAL_CARBOHYDRATE = KEY_NF_TOTAL_CARBOHYDRATE;
	}

	public String getKEY_NF_SUGARS() {
		return KEY_NF_SUGARS;
	}

	public void setKEY_NF_SUGARS(String KEY_NF_SUGARS) {
		this.KEY_NF_SUGARS = KEY_NF_SUGARS;
	}

	public String getKEY_NF_TOTAL_FAT() {
		return KEY_NF_TOTAL_FAT;
	}

	public void setKEY_NF_TOTAL_FAT(String KEY_NF_TOTAL_FAT) {
		this.KEY_NF_TOTAL_FAT = KEY_NF_TOTAL_FAT;
	}

	public String getKEY_NF_DIETARY_FIBER() {
		return KEY_NF_DIETARY_FIBER;
	}

	public void setKEY_NF_DIETARY_FIBER(String KEY_NF_DIETARY_FIBER) {
		this.KEY_NF_DIETARY_FIBER = KEY_NF_DIETARY_FIBER;
	}
}
