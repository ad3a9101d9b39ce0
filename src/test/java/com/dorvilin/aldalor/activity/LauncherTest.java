package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void launcherOpensTheDashboardInTheFrameWhoseTopBarWorks() throws Exception {
		AppDriver app = new AppDriver();
		DashboardActivity dashboard = app.launch();
		assertNotNull(dashboard.findViewById(R.id.dashboard_LY_Bottom_listView));
		assertEquals(View.GONE, dashboard.findViewById(R.id.base_LY_top).getVisibility());
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.base_layout_nutrition_imageview).getVisibility());
		Button journey = dashboard.findViewById(R.id.home_my_journey_btn);
		assertEquals("My Journey|Weigh Me", journey.getText() + "|"
				+ ((Button) dashboard.findViewById(R.id.home_weigh_me_btn)).getText());

		journey.performClick();
		Activity screen = app.start(MyJourneyScreenFirst.class, shadowOf(dashboard).getNextStartedActivity());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.base_LY_top).getVisibility());
		screen.findViewById(R.id.base_layout_my_setting_imageview).performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.base_layout_back_imageview).performClick();
		assertTrue(screen.isFinishing());
	}
}
