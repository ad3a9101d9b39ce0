package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherOpensDashboardInTheFrame() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dorvilin.aldalor.activity");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity dashboard = Robolectric.buildActivity(cls, launch).setup().get();
		assertEquals(DashboardActivity.class, dashboard.getClass());
		assertNotNull(dashboard.findViewById(R.id.dashboard_LY_Bottom_listView));
		assertEquals("My Journey", ((Button) dashboard.findViewById(R.id.home_my_journey_btn)).getText().toString());
		assertEquals("Weigh Me", ((Button) dashboard.findViewById(R.id.home_weigh_me_btn)).getText().toString());
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.base_layout_nutrition_imageview).getVisibility());
	}
}
