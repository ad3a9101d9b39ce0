/*
 * Opens each dashboard screen the way a user would and checks what it shows and what it sends to
 * the server. open creates the dashboard on its first call, then reuses it, clicks a row or
 * button, drains work with run and starts the screen that was launched. A paused executor holds
 * every AsyncTask until run releases it, so loads finish in a fixed order. row finds a list entry
 * by the text it contains, and the server records each request for the assertions.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The dashboard's own screens, opened from the dashboard against the clinic server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {
	@Rule
	public ServerRule server = new ServerRule();
	/**
	 * AsyncTasks wait here until runAll is called.
	 */
	PausedExecutorService executor = new PausedExecutorService();
	Activity dashboard;

	/**
	 * Idles the main looper, then runs queued tasks, and repeats while any ran. Results posted
	 * back to the main thread can queue further tasks.
	 */
	void run() {
		do
			shadowOf(Looper.getMainLooper()).idle();
		while (executor.runAll() > 0);
	}

	/** Starts what the last click started and runs its loads. */
	Activity next(Activity from) throws Exception {
		// Reading the next started activity also removes it, so each click is handled once.
		Intent i = shadowOf(from).getNextStartedActivity();
		Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
		run();
		return a;
	}

	/** Opens the dashboard (once) and clicks its row or button (an id) labelled so. */
	Activity open(Object label) throws Exception {
		// The executor is swapped before the dashboard exists, so the dashboard's own loads are
		// held too. Later calls reuse the same dashboard.
		if (dashboard == null) {
			ShadowPausedAsyncTask.overrideExecutor(executor);
			dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
			run();
		}
		(label instanceof Integer ? dashboard.findViewById((Integer) label)
				: row(dashboard, R.id.dashboard_LY_Bottom_listView, (String) label).findViewById(R.id.dashboard_listitem_LY_top)).performClick();
		run();
		return next(dashboard);
	}

	/** The row of the list whose text holds text, or null. */
	View row(Activity a, int list, String text) {
		// Returns the first row whose combined text contains the given text, so a partial label
		// such as "Walk every" is enough.
		ListView l = a.findViewById(list);
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			View v = l.getAdapter().getView(i, null, l);
			if (ShadowView.innerText(v).contains(text))
				return v;
		}
		return null;
	}

	@Test
	public void contactShowsClinicUnderBariatricName() throws Exception {
		Activity a = open("Contact Dr. Sam Carter");
		assertEquals("Contact Dr. Sam Carter", ((TextView) a.findViewById(R.id.about_us_titletxt)).getText().toString());
		assertTrue(((TextView) a.findViewById(R.id.about_us_destxt)).getText().toString().contains("200 Ridge Road, Boulder, CO\n555-0100"));
		assertTrue(a.findViewById(R.id.aboutus_page_imageView).getTag().toString().endsWith("/profile/carter.png"));
	}

	@Test
	public void providersListedWithPhotos() throws Exception {
		Activity a = open("Our Providers");
		assertNotNull(row(a, R.id.bari_list_listView, "Dr. Lena Ortiz\nGeneral Surgeon"));
		assertTrue(row(a, R.id.bari_list_listView, "Dr. Sam Carter").findViewById(R.id.row_photo_image).getTag().toString().endsWith("carter.png"));
	}

	@Test
	public void dietitianListed() throws Exception {
		Activity a = open("Ask Our Dietitian");
		assertNotNull(row(a, R.id.bari_list_listView, "Maya Brooks\nmaya.brooks@summit-clinic.example\n555-0142"));
		assertNotNull(row(a, R.id.bari_list_listView, "Owen Hart"));
	}

	@Test
	public void calendarListed() throws Exception {
		Activity a = open("Calendar");
		assertNotNull(row(a, R.id.bari_list_listView, "Support group\n2025-03-18 19:00"));
	}

	@Test
	public void myJourneyListed() throws Exception {
		Activity a = open(R.id.home_my_journey_btn);
		assertNotNull(row(a, R.id.bari_list_listView, "Surgery day\n2025-02-20"));
		// The request's only parameter is user_id, with the value "nothing".
		assertEquals("{user_id=nothing}", server.server().requests("my_journey").get(0).toString());
	}

	@Test
	public void appointmentRefusesEmptyFieldThenShowsReply() throws Exception {
		Activity a = open("Make An Appointment");
		int[] ids = { R.id.appointment_title, R.id.appointment_message, R.id.appointment_from, R.id.appointment_to, R.id.appointment_place };
		// Only the first four fields are filled, so place stays empty and sending must be refused.
		for (int i = 0; i < 4; i++)
			((EditText) a.findViewById(ids[i])).setText("v" + i);
		a.findViewById(R.id.appointment_send).performClick();
		run();
		assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
		assertTrue(server.server().requests("appointment").isEmpty());
		((EditText) a.findViewById(R.id.appointment_place)).setText("Boulder");
		a.findViewById(R.id.appointment_send).performClick();
		run();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(" at Boulder has been sent."));
		assertEquals("nothing", server.server().requests("appointment").get(0).get("user_id"));
	}

	@Test
	public void recipeRowOpensDetails() throws Exception {
		Activity a = open("Recipes");
		ListView list = a.findViewById(R.id.pre_of_diet_listview);
		list.performItemClick(row(a, R.id.pre_of_diet_listview, "Turkey chili"), 1, 1);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(PreOpDietDetails.class.getName(), i.getComponent().getClassName());
		assertEquals("Turkey chili", i.getStringExtra("name"));
		assertTrue(i.getStringExtra("recipe").startsWith("<p>Brown lean turkey"));
		assertEquals("food.png", i.getStringExtra("picture"));
		WebView recipe = Robolectric.buildActivity(PreOpDietDetails.class, i).setup().get()
				.findViewById(R.id.pre_opdiet__details_page_descri);
		assertEquals(i.getStringExtra("recipe"), shadowOf(recipe).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void dischargeTickKeptForNextVisit() throws Exception {
		Activity a = open("Discharge Paperwork");
		assertEquals("Before you go home", ((TextView) a.findViewById(R.id.discharge_title)).getText().toString());
		CheckBox item = (CheckBox) row(a, R.id.discharge_list, "Sip 64 oz");
		assertFalse(item.isChecked());
		item.performClick();
		run();
		// The screen is closed and opened again from the same dashboard, so the tick has to come
		// back from storage or the server.
		a.finish();
		a = open("Discharge Paperwork");
		assertTrue(((CheckBox) row(a, R.id.discharge_list, "Sip 64 oz")).isChecked());
		assertFalse(((CheckBox) row(a, R.id.discharge_list, "Walk every")).isChecked());
		List<Map<String, String>> ticks = server.server().requests("contant_check");
		// Only the one tick is posted, and reopening the screen sends no new tick.
		assertEquals(1, ticks.size());
		assertEquals("{message=1, article_no=2, user_id=nothing, title=Sip 64 oz of fluid a day, discharge_id=19}", ticks.get(0).toString());
	}

	@Test
	public void weighMeRefusesEmptyWeightThenListsWeighIns() throws Exception {
		// Saving with an empty weight shows a toast and posts nothing.
		Activity a = open(R.id.home_weigh_me_btn);
		a.findViewById(R.id.weigh_me_save).performClick();
		assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
		assertTrue(server.server().requests("weigh_me").isEmpty());
		for (String w : new String[] { "212", "209" }) {
			((EditText) a.findViewById(R.id.weigh_me_weight)).setText(w);
			((EditText) a.findViewById(R.id.weigh_me_note)).setText("note " + w);
			a.findViewById(R.id.weigh_me_save).performClick();
			run();
		}
		ListView list = a.findViewById(R.id.weigh_me_list);
		assertEquals(2, list.getAdapter().getCount());
		// The newest weigh-in, 209, is listed first.
		assertTrue(ShadowView.innerText(list.getAdapter().getView(0, null, list)).endsWith("209\nnote 209"));
	}
}
