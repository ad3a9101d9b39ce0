package com.jalvorio.solution.activity.nutrition;

import com.dorvilin.aldalor.activity.BaseActivity;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;

public class NutritionTrackerHome extends BaseActivity implements SlideMenuDelegate {

	public static final String B_Key_Value = "B_Key_Value";
	public static NutritionTrackerHome nutritionTrackerHome;

	public void toggle() {
	}

	public void moveToFragment(String key, boolean addToBackStack) {
	}
}
