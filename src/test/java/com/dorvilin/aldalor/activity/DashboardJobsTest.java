/*
 * Tests the dashboard against the data that ServerRule serves. It launches through AppDriver, then
 * checks the clinic preferences stored at launch, the order and icons of the rows, and the intent
 * each row starts. Those intents carry content from the server's "url" object. Because the tests
 * change that JSON between taps, it is read again on each tap. The last test uses the reply parser
 * directly, with no activity.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.barriapp.android.service.BarriApp_CommonMethodParsing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric's sandbox lets the Android classes run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
	@Rule
	public ServerRule server = new ServerRule();
	AppDriver app;

	/**
	 * A new driver per test swaps Robolectric's AsyncTask executor inside that test's sandbox.
	 */
	@Before
	public void drive() {
		app = new AppDriver();
	}

	@Test
	public void startListsTheClinicsMenuAndRowsOpenWhatTheServerComputed() throws Exception {
		DashboardActivity d = app.launch();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(d);
		// Joining the three preferences with "|" lets one assertion check all of them.
		assertEquals("Dr. Sam Carter|carter.png|Summit Weight Center", prefs.getString("bariatric_name", "") + "|"
				+ prefs.getString("bari_image", "") + "|" + prefs.getString("clinic_name1", ""));
		List<String> shown = new ArrayList<>();
		// Each entry is a label plus the resource name of its icon. The list keeps dashboard
		// order, because rows returns a LinkedHashMap.
		for (Map.Entry<String, View> row : app.rows(d).entrySet())
			shown.add(row.getKey() + ":" + d.getResources().getResourceEntryName(shadowOf(((ImageView) row.getValue()
					.findViewById(R.id.dashboard_listitem_LY_top_imageView)).getDrawable()).getCreatedFromResId()));
		assertEquals("[Contact Dr. Sam Carter:home_contact, Our Providers:home_surgeons, Calendar:home_calendar, "
				+ "Make An Appointment:home_appointment, Online Seminar:home_seminar, Support Group:home_suppot, "
				+ "Ask Our Dietitian:home_dietitian, Vitamins & Supplements:home_vitamins, Recipes:home_recipes, "
				+ "Weight Loss Surgery:home_weight, Map:home_map, FAQ's:home_faqs, About Us:home_about, "
				+ "Travel for Surgery:home_travel, Main Website:home_main_website, "
				+ "Discharge Paperwork:home_discharge, PeriOperative Diet:home_pre_op_diet, "
				+ "Before & After:home_before_after]", shown.toString());

		// Entries are keyed by the row they feed. The last test pairs "5" with Online Seminar, "8"
		// with Vitamins & Supplements and "10" with Weight Loss Surgery.
		JSONObject content = server.server().data().getJSONObject("url");
		Intent i = app.open(d, "Online Seminar");
		assertEquals(OnLineSeminar.class.getName(), i.getComponent().getClassName());
		assertEquals(content.getJSONObject("5").getString("content"), i.getStringExtra("OnLineSeminarurl"));
		i = app.open(d, "Vitamins & Supplements");
		assertEquals(VitaminsAndSupplNotUrl.class.getName(), i.getComponent().getClassName());
		assertEquals("Calcium citrate", i.getStringExtra("title"));
		// Setting is_url to "1" on entry "8" makes the same row open VitaminsSupplements with a
		// link, instead of the screen without one.
		content.getJSONObject("8").put("is_url", "1");
		i = app.open(d, "Vitamins & Supplements");
		assertEquals(VitaminsSupplements.class.getName(), i.getComponent().getClassName());
		assertEquals("http://www.supplements.example/summit", i.getStringExtra("Victaminsurl"));
		i = app.open(d, "Weight Loss Surgery");
		assertEquals(WeightLossSurgeory.class.getName(), i.getComponent().getClassName());
		assertEquals("http://www.summit-clinic.example/weight-loss-surgery", i.getStringExtra("url"));

		// open returns the intent the row started, and start runs that screen with it.
		Activity diet = app.start(PreOpDietNewList.class, app.open(d, "PeriOperative Diet"));
		ListView list = diet.findViewById(R.id.pre_of_diet_listview);
		// This clicks the second item of the diet list.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		i = shadowOf(diet).getNextStartedActivity();
		assertEquals(PreOpDietDetails.class.getName(), i.getComponent().getClassName());
		assertEquals("Protein shakes|food.png", i.getStringExtra("name") + "|" + i.getStringExtra("picture"));

		// Starting the map screen launches a geo view at once. The query ends with the encoded
		// coordinates and the clinic name.
		Activity map = app.start(MapViewPage.class, app.open(d, "Map"));
		i = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getData().toString(), i.getData().toString().startsWith("geo:")
				&& i.getData().toString().endsWith("?q=" + Uri.encode("40.015,-105.2705(Summit Weight Center)")));
	}

	@Test
	public void travelAndWebsiteRowsOpenTheirPages() throws Exception {
		DashboardActivity d = app.launch();
		Intent i = app.open(d, "Travel for Surgery");
		assertEquals(TravalForSurgeory.class.getName(), i.getComponent().getClassName());
		ActivityController<TravalForSurgeory> travel = Robolectric.buildActivity(TravalForSurgeory.class, i).setup();
		assertEquals("http://clinic.example/travel-program/",
				shadowOf((WebView) travel.get().findViewById(R.id.traval_webview)).getLastLoadedUrl());
		// The loading dialog must not be left showing after the screen goes through pause, stop
		// and destroy.
		travel.pause().stop().destroy();
		assertFalse(travel.get().lodingProgressDialog.isShowing());
		i = app.open(d, "Main Website");
		assertEquals(MainWebsite.class.getName(), i.getComponent().getClassName());
		assertEquals("http://clinic-site.example/", shadowOf((WebView) app.start(MainWebsite.class, i)
				.findViewById(R.id.main_website_webview)).getLastLoadedUrl());
	}

	/**
	 * Removes each entry and taps its row. No screen may start, and the loading dialog must be
	 * closed.
	 */
	@Test
	public void contentReplyWithoutItsKeysOpensNothingAndClosesTheDialog() throws Exception {
		DashboardActivity d = app.launch();
		for (String[] row : new String[][] { { "10", "Weight Loss Surgery" }, { "8", "Vitamins & Supplements" },
				{ "5", "Online Seminar" } }) {
			// Removals add up, so by the last pass all three entries are gone.
			server.server().data().getJSONObject("url").remove(row[0]);
			assertNull(app.open(d, row[1]));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void menuIdsAndBariatricRowParseInOrderAndOtherRepliesGiveNoRows() {
		BarriApp_CommonMethodParsing parse = new BarriApp_CommonMethodParsing();
		// The menu ids keep the order of the reply's array.
		assertArrayEquals(new String[] { "19", "1", "50" },
				parse.getMainmenuModelParse("{\"response\":[\"19\",\"1\",\"50\"]}").get(0));
		// The fields come out as name, email, image, clinic name, whatever order the JSON object
		// uses.
		assertArrayEquals(new String[] { "Dr. A", "a@b.example", "a.png", "Clinic A" },
				parse.getBariatricModelParse("{\"response\":[{\"clinic_name\":\"Clinic A\",\"image\":\"a.png\","
						+ "\"email\":\"a@b.example\",\"name\":\"Dr. A\"}]}").get(0));
		// Both a null reply and a non-array response give an empty list, not an exception.
		assertEquals(0, parse.getMainmenuModelParse(null).size());
		assertEquals(0, parse.getBariatricModelParse("{\"response\":\"Unknown clinic\"}").size());
	}
}
