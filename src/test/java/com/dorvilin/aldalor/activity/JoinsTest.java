/*
 * Robolectric tests for dashboard entries whose screen depends on how the server describes them.
 * Each test launches the dashboard through AppDriver while ServerRule serves the JSON the app
 * reads. Tests edit that JSON and reopen an entry, checking it both as a web page in FaqPage and
 * as inline text in PreOpDiet, and one test follows the nutrition arc menu to WeighMe.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard paths that reach an existing screen under another name or key. */
@RunWith(RobolectricTestRunner.class)
public class JoinsTest {
	@Rule
	public ServerRule server = new ServerRule();
	AppDriver app;
	DashboardActivity d;
	JSONObject content;

	@Before
	public void launch() throws Exception {
		app = new AppDriver();
		d = app.launch();
		// The live JSON the server sends; edits made here show up the next time an entry is
		// opened, as the second assertion of the first test relies on.
		content = server.server().data().getJSONObject("url");
	}

	String pageOf(String label) {
		// Asserts the entry opens FaqPage, starts it with that intent and returns the address its
		// WebView last loaded.
		Intent i = app.open(d, label);
		assertEquals(FaqPage.class.getName(), i.getComponent().getClassName());
		return shadowOf((WebView) app.start(FaqPage.class, i).findViewById(R.id.faq_webview)).getLastLoadedUrl();
	}

	String shownBy(Intent i) {
		assertEquals(PreOpDiet.class.getName(), i.getComponent().getClassName());
		Activity page = app.start(PreOpDiet.class, i);
		// Joins title, description and the "picture" extra with "|"; a missing extra becomes the
		// text "null", as in the Weight Loss Surgery case.
		return ((TextView) page.findViewById(R.id.about_us_titletxt)).getText() + "|"
				+ ((TextView) page.findViewById(R.id.about_us_destxt)).getText() + "|" + i.getStringExtra("picture");
	}

	@Test
	public void pageFormsOpenFaqPageOnTheServersAddress() throws Exception {
		assertEquals("http://social.summit-clinic.example/groups/summit-support", pageOf("Support Group"));
		content.getJSONObject("6").put("is_facebook", "0").put("url", "http://social.summit-clinic.example/other");
		assertEquals("http://social.summit-clinic.example/other", pageOf("Support Group"));
		for (String[] row : new String[][] { { "13", "About Us" }, { "20", "PeriOperative Diet" },
				{ "19", "Discharge Paperwork" } }) {
			// Setting "is_url" to "1" turns each listed entry into a web page whose address is
			// that entry's own "url" value.
			content.getJSONObject(row[0]).put("is_url", "1");
			assertEquals(content.getJSONObject(row[0]).getString("url"), pageOf(row[1]));
		}
	}

	@Test
	public void inlineFormsShowTitleTextAndPicture() throws Exception {
		assertEquals("About Summit Weight Center|A team of surgeons and dietitians caring for patients since 2004.|clinic.png",
				shownBy(app.open(d, "About Us")));
		// With "is_url" at "0" the entry is shown inline, and since its intent carries no picture
		// the result ends in "null".
		content.getJSONObject("10").put("is_url", "0");
		assertEquals("Weight Loss Surgery|Gastric sleeve\nAbout 80% of the stomach is removed.\n\n"
				+ "Gastric bypass\nA small pouch is joined to the small intestine.|null",
				shownBy(app.open(d, "Weight Loss Surgery")));
		Activity list = app.start(VitaminsAndSupplNotUrl.class, app.open(d, "Vitamins & Supplements"));
		ListView entries = list.findViewById(R.id.weight_loss_surgery_listview);
		// Clicks the second row with a view built from the adapter; the detail screen it starts is
		// read from the list screen's next started activity.
		entries.performItemClick(entries.getAdapter().getView(1, null, entries), 1, 1);
		assertEquals("Multivitamin|One chewable multivitamin twice a day.|food.png",
				shownBy(shadowOf(list).getNextStartedActivity()));
	}

	@Test
	public void nutritionIconOpensTheArcMenuWhoseItemsShow() throws Exception {
		d.findViewById(R.id.base_layout_nutrition_imageview).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ViewGroup items = menu.findViewById(R.id.arc_menu_2);
		long end = System.currentTimeMillis() + 5000;
		// The items appear over time, so the main looper is idled until the fifth is visible or
		// five seconds pass; the loop below then fails if any of the five is still hidden.
		while (items.getChildAt(4).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end)
			shadowOf(Looper.getMainLooper()).idle();
		for (int item = 0; item < 5; item++)
			assertEquals(View.VISIBLE, items.getChildAt(item).getVisibility());
		// Choosing the fifth item closes the menu dialog and starts WeighMe from the dashboard.
		items.getChildAt(4).performClick();
		assertFalse(menu.isShowing());
		assertEquals(WeighMe.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}
}
