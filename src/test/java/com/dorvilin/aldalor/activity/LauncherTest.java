/*
 * One Robolectric test walks the frame around the dashboard: which top-bar buttons show, that
 * settings opens, that the settings button still works after back is pressed on a screen made
 * while settings was on top, and that an inline page shows a back button that finishes it.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Rule
	public ServerRule server = new ServerRule();

	/** Which of back, home, settings and the nutrition icon a screen shows. */
	static String bar(Activity screen) {
		// Builds one character per button in the order back, home, settings, nutrition: "+" when
		// isShown, which also needs every parent visible, else "-".
		String shown = "";
		for (int id : new int[] { R.id.base_layout_back_imageview, R.id.base_layout_my_Home_imageview,
				R.id.base_layout_my_setting_imageview, R.id.base_layout_nutrition_imageview })
			shown += screen.findViewById(id).isShown() ? "+" : "-";
		return shown;
	}

	@Test
	public void launcherOpensTheDashboardInTheFrameWhoseTopBarWorks() throws Exception {
		AppDriver app = new AppDriver();
		DashboardActivity dashboard = app.launch();
		assertNotNull(dashboard.findViewById(R.id.dashboard_LY_Bottom_listView));
		// The dashboard shows every button except back.
		assertEquals("-+++", bar(dashboard));
		dashboard.findViewById(R.id.base_layout_my_setting_imageview).performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		// A screen made while settings was on top, left with the system back key, leaves the
		// dashboard's settings button working.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Fakes a task list topped by SettingActivity, so MeAndMysergery sees settings on top
		// while it is built and when back is pressed.
		task.topActivity = new ComponentName(dashboard, SettingActivity.class);
		ActivityManager am = (ActivityManager) dashboard.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Arrays.asList(task));
		Robolectric.buildActivity(MeAndMysergery.class).setup().get().onBackPressed();
		// Empties the faked task list before the button is tried again.
		shadowOf(am).setTasks(Collections.emptyList());
		dashboard.findViewById(R.id.base_layout_my_setting_imageview).performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

		Activity about = app.start(PreOpDiet.class, app.open(dashboard, "About Us"));
		assertEquals(View.GONE, about.findViewById(R.id.base_LY_top).getVisibility());
		// The inline page shows back, home and settings but not nutrition.
		assertEquals("+++-", bar(about));
		about.findViewById(R.id.base_layout_back_imageview).performClick();
		assertTrue(about.isFinishing());
	}
}
