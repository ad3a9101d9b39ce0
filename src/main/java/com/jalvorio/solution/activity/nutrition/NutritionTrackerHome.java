/*
 * Hosts the nutrition modules in one container, with a side menu that can be shown or hidden.
 * onCreate inflates nut_home into the base layout and adds one clickable text row for each menu
 * key. It then shows the module named by the B_Key_Value extra. A menu click flips the menu's
 * visibility and then swaps the fragment through moveToFragment.
 */
package com.jalvorio.solution.activity.nutrition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvilin.aldalor.activity.BaseActivity;
import com.dorvilin.aldalor.activity.R;
import com.flurry.android.FlurryAgent;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.jalvorio.solution.activity.modules.FoodDiaryModule;
import com.jalvorio.solution.activity.modules.GraphModule;
import com.jalvorio.solution.activity.modules.SummaryModule;
import com.jalvorio.solution.activity.modules.TrendsModule;
import com.jalvorio.solution.activity.modules.WaterModule;

/**
 * Hosts the nutrition tracker's modules: shows the one named by the extra B_Key_Value, beside a
 * side menu of all of them that toggle() shows or hides.
 */
public class NutritionTrackerHome extends BaseActivity implements SlideMenuDelegate {

	public static final String B_Key_Value = "B_Key_Value";
	/**
	 * Set in onCreate, so it holds the most recently created instance.
	 */
	public static NutritionTrackerHome nutritionTrackerHome;

	/**
	 * MENU_KEYS and MENU_NAMES are matched by index. Each key must equal a string tested in
	 * moveToFragment, or that row opens Summary.
	 */
	private static final String[] MENU_KEYS = { "Summary_Module", "Water_Module",
			"Food_Diary_Module", "Graph_MODULE", "TRENDS_MODULE" };
	private static final String[] MENU_NAMES = { "Summary", "Water", "Food Diary", "Graph",
			"Trends" };
	private LinearLayout llMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nutritionTrackerHome = this;

		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		getLayoutInflater().inflate(R.layout.nut_home, ll_Base);
		llMenu = (LinearLayout) findViewById(R.id.nut_home_menu);

		for (int i = 0; i < MENU_KEYS.length; i++) {
			// A final copy, so each listener keeps its own row's key.
			final String key = MENU_KEYS[i];
			TextView row = new TextView(this);
			row.setText(MENU_NAMES[i]);
			row.setPadding(20, 20, 20, 20);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Because the menu is visible when a row is clicked, toggle hides it before
					// the module changes.
					toggle();
					moveToFragment(key, false);
				}
			});
			llMenu.addView(row);
		}

		FlurryAgent.logEvent("Nutrition Tracker Information");
		// A missing extra gives null, which moveToFragment turns into the Summary module.
		moveToFragment(getIntent().getStringExtra(B_Key_Value), false);
	}

	public void toggle() {
		llMenu.setVisibility(llMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void moveToFragment(String key, boolean addToBackStack) {
		Fragment fragment;
		// Calling equals on the literal lets a null key fall through to the final branch without
		// error.
		if ("Water_Module".equals(key)) {
			fragment = new WaterModule();
		} else if ("Food_Diary_Module".equals(key)) {
			fragment = new FoodDiaryModule();
		} else if ("Graph_MODULE".equals(key)) {
			fragment = new GraphModule();
		} else if ("TRENDS_MODULE".equals(key)) {
			fragment = new TrendsModule();
		} else {
			fragment = new SummaryModule();
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Replace removes whatever module is currently in the container.
		transaction.replace(R.id.nut_home_container, fragment);
		// Every call in this class passes false, so module switches never go onto the back stack.
		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}
}
