package com.dorvilin.aldalor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Drives the app as a user does in the tests: starts screens, runs their AsyncTasks to the end and
 * taps the dashboard's rows. Create it in a @Before, inside Robolectric's sandbox.
 */
public class AppDriver {
	final PausedExecutorService executor = new PausedExecutorService();

	public AppDriver() {
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	/** Runs queued tasks and the main looper until nothing is left. */
	public void drain() {
		do {
			executor.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.hasQueuedTasks());
	}

	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		drain();
		return activity;
	}

	/** Starts the launcher activity that the manifest names. */
	public DashboardActivity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dorvilin.aldalor.activity");
		return (DashboardActivity) start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
	}

	/** The visible dashboard rows by label. */
	public Map<String, View> rows(Activity dashboard) {
		ListView list = dashboard.findViewById(R.id.dashboard_LY_Bottom_listView);
		Map<String, View> rows = new LinkedHashMap<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list).findViewById(R.id.dashboard_listitem_LY_top);
			if (row.getVisibility() == View.VISIBLE)
				rows.put(((TextView) row.findViewById(R.id.dashboard_listitem_LY_top_textView)).getText().toString(), row);
		}
		return rows;
	}

	/** Taps the row with that label and gives the intent it started, or null. */
	public Intent open(Activity dashboard, String label) {
		rows(dashboard).get(label).performClick();
		drain();
		return shadowOf(dashboard).getNextStartedActivity();
	}
}
