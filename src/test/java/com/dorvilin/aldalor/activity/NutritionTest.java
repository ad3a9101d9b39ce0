/*
 * Robolectric tests of the nutrition screens reached from the dashboard's arc menu, with
 * ServerRule recording what the app posts. Each test starts from a fresh dashboard. arcItem opens
 * a menu item, next builds whatever activity the last started intent names, and summary does both
 * for the summary screen, which hosts its modules as fragments in nut_home_container. The first
 * test saves food, water, exercise and strength entries, then checks totals, a graph, trends and
 * the server's posts; the others walk the summary's days and buttons and check that empty fields
 * are refused.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.utils.AldaLorUtils;
import com.jalvorio.solution.activity.modules.FoodDiaryModule;
import com.jalvorio.solution.activity.modules.GraphModule;
import com.jalvorio.solution.activity.modules.NT_Constants;
import com.jalvorio.solution.activity.modules.TrendsModule;
import com.jalvorio.solution.activity.modules.WaterModule;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NutritionTest {

	@Rule
	public ServerRule server = new ServerRule();
	private Activity dashboard;
	private final String today = AldaLorUtils.getCurrentDate(0)[1];

	@Before
	public void setUp() {
		// The day counter is static and outlives a test, so it is reset to 0, which the summary
		// shows as today.
		NT_Constants.S_F_F_currentDateCounter = 0;
		dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
	}

	/** Taps the nutrition icon, then arc item i: summary, water, food diary, exercise, weigh me. */
	private void arcItem(int i) {
		dashboard.findViewById(R.id.base_layout_nutrition_imageview).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.arc_menu_2)).getChildAt(i).performClick();
	}

	private void exercisePopup(int id) {
		// Item 3 opens a dialog of exercise kinds; id picks one inside it.
		arcItem(3);
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@SuppressWarnings("unchecked")
	private <T extends Activity> T next(Activity from) throws Exception {
		// Takes the next started intent and builds the activity it names by reflection; the cast
		// to T is unchecked, so the caller must ask for the right type.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return (T) Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
				.setup().get();
	}

	private FragmentActivity summary() throws Exception {
		arcItem(0);
		return next(dashboard);
	}

	private void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idles the main looper so work the click posted is done before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void type(Activity a, int[] ids, String... values) {
		// ids and values pair by index; values must have at least as many entries as ids.
		for (int i = 0; i < ids.length; i++)
			((EditText) a.findViewById(ids[i])).setText(values[i]);
	}

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private ViewGroup rows(Activity home) {
		// Day rows share a parent with the graph title, so with eight children the last day is
		// child 7.
		return (ViewGroup) home.findViewById(R.id.nut_graph_title).getParent();
	}

	private Fragment module(FragmentActivity home) {
		return home.getSupportFragmentManager().findFragmentById(R.id.nut_home_container);
	}

	private List<Map<String, String>> posts(String endpoint, int count) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		// Polls until count requests to endpoint arrive or 10 seconds pass, then returns whatever
		// arrived, so a shortfall surfaces in the caller's assertions.
		while (server.server().requests(endpoint).size() < count && System.currentTimeMillis() < deadline)
			Thread.sleep(50);
		return server.server().requests(endpoint);
	}

	@Test
	public void summaryTotalsWhatTheScreensSaved() throws Exception {
		int[] food = { R.id.nut_food_name, R.id.nut_food_calories, R.id.nut_food_protein, R.id.nut_food_carbs,
				R.id.nut_food_sugar, R.id.nut_food_fat, R.id.nut_food_fiber };
		arcItem(2);
		Activity diary = next(dashboard);
		type(diary, food, "Oats", "150", "5", "27", "1", "3", "4");
		click(diary, R.id.nut_food_addBtn);
		type(diary, food, "Egg", "70.4", "6", "1", "1", "5", "0");
		click(diary, R.id.nut_food_addBtn);
		assertEquals(2, ((ListView) diary.findViewById(R.id.nut_food_listView)).getAdapter().getCount());

		arcItem(1);
		ListView cups = (ListView) next(dashboard).findViewById(R.id.bari_list_listView);
		// Five taps on cup rows, each expected at the server as an add_water post; the fifth post
		// is checked at the end.
		for (int i : new int[] { 0, 1, 2, 3, 1 })
			cups.performItemClick(null, i, i);

		exercisePopup(R.id.textView_aerobic);
		Activity exercises = next(dashboard);
		click(exercises, R.id.exercise_create_new_btn);
		Activity create = next(exercises);
		type(create, new int[] { R.id.exercise_detail_name, R.id.exercise_detail_value }, "Rowing", "8");
		click(create, R.id.exercise_detail_save);
		assertTrue(create.isFinishing());
		click(exercises, R.id.exercise_btn_my_exercises);
		ListView list = (ListView) exercises.findViewById(R.id.exercise_listView);
		for (String minutes : new String[] { "10", "2.5" }) {
			// Row 0 under my exercises is the Rowing entry just made; it is logged twice, for 10
			// and for 2.5.
			list.performItemClick(null, 0, 0);
			Activity detail = next(exercises);
			type(detail, new int[] { R.id.exercise_detail_value }, minutes);
			click(detail, R.id.exercise_detail_save);
		}

		exercisePopup(R.id.textView_strength);
		Activity strength = next(dashboard);
		((ListView) strength.findViewById(R.id.strength_listView)).performItemClick(null, 0, 0);
		type(strength, new int[] { R.id.strength_sets, R.id.strength_reps, R.id.strength_weight }, "3", "10", "40");
		click(strength, R.id.strength_save);

		FragmentActivity home = summary();
		int[] totals = { R.id.nut_trak_h4total, R.id.nut_trak_h5total, R.id.nut_trak_h6total, R.id.nut_trak_h61total,
				R.id.nut_trak_h7total, R.id.nut_trak_h71total, R.id.nut_trak_h8total, R.id.nut_trak_h9total,
				R.id.nut_trak_h10total };
		// The first six totals are sums of the two foods, for example calories 150 + 70.4 = 220.4,
		// shown as 220, and protein 5 + 6 = 11.
		String[] expected = { "220", "11", "28", "2", "8", "4", "24", "100", "1" };
		for (int i = 0; i < totals.length; i++)
			assertEquals(expected[i], text(home, totals[i]));

		click(home, R.id.nut_trak_menu_rlH8);
		// With the graph open, child 7 of its rows is the last day, labelled Today.
		ViewGroup lastDay = (ViewGroup) rows(home).getChildAt(7);
		assertEquals("Today", ((TextView) lastDay.getChildAt(0)).getText().toString());
		assertEquals("24", ((TextView) lastDay.getChildAt(2)).getText().toString());
		// A new summary screen is opened because the previous one now shows the graph module.
		home = summary();
		click(home, R.id.nut_summary_trendsBtn);
		ViewGroup calories = (ViewGroup) rows(home).getChildAt(1);
		assertEquals("31", ((TextView) calories.getChildAt(1)).getText().toString());

		// The fifth water post carries today's key and cups=3.
		assertEquals("date=" + today + "&cups=3", posts("add_water", 5).get(4).get("url"));
		// The second meal post is the egg, with calories kept as typed, 70.4, not rounded as in
		// the summary.
		Map<String, String> egg = posts("add_meal", 2).get(1);
		assertEquals("Egg " + today + " 70.4", egg.get("item_name") + " " + egg.get("date") + " " + egg.get("nf_calories"));
	}

	@Test
	public void summaryWalksDaysAndOpensTheOtherModules() throws Exception {
		FragmentActivity home = summary();
		View sideMenu = home.findViewById(R.id.nut_home_menu);
		click(home, R.id.nut_trak_menuBtn);
		assertEquals(View.VISIBLE, sideMenu.getVisibility());
		click(home, R.id.nut_trak_menuBtn);
		assertEquals(View.GONE, sideMenu.getVisibility());

		// Two steps right from today reach Tomorrow; nine steps left then land at 1 - 9 = -7 days.
		for (int i = 0; i < 2; i++)
			click(home, R.id.nut_trak_rightBtn1);
		assertEquals("Tomorrow", text(home, R.id.nut_trak_headerTxt));
		for (int i = 0; i < 9; i++)
			click(home, R.id.nut_trak_leftBtn1);
		String dayMinus7 = AldaLorUtils.getCurrentDate(-7)[0];
		assertEquals(dayMinus7, text(home, R.id.nut_trak_headerTxt));

		click(home, R.id.nut_trak_menu_rlH5);
		assertTrue(module(home) instanceof GraphModule);
		assertEquals("Protein (g)", text(home, R.id.nut_graph_title));
		ViewGroup graph = rows(home);
		// The graph has eight children, and its last day row is the day the header showed, seven
		// days back.
		assertEquals(8, graph.getChildCount());
		assertEquals(dayMinus7, ((TextView) ((ViewGroup) graph.getChildAt(7)).getChildAt(0)).getText().toString());

		// Each button is tried on a fresh summary, since each one replaces the module shown.
		home = summary();
		click(home, R.id.nut_trak_editBtn);
		assertTrue(module(home) instanceof FoodDiaryModule);
		home = summary();
		click(home, R.id.nut_trak_addDiaryBtn);
		assertTrue(module(home) instanceof FoodDiaryModule);
		home = summary();
		click(home, R.id.nut_summary_trendsBtn);
		assertTrue(module(home) instanceof TrendsModule);

		home = summary();
		click(home, R.id.nut_trak_menuBtn);
		((ViewGroup) home.findViewById(R.id.nut_home_menu)).getChildAt(1).performClick();
		// Idled after the tap so the fragment change is done; the second side-menu entry shows the
		// water module and hides the menu.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(module(home) instanceof WaterModule);
		assertEquals(View.GONE, home.findViewById(R.id.nut_home_menu).getVisibility());
	}

	@Test
	public void emptyFieldsAreSaidNotSaved() throws Exception {
		DatabaseHandler db = DatabaseHandler.getDataBaseHandler(dashboard);
		// Opens the detail screen for the first exercise with no value typed.
		Activity detail = Robolectric.buildActivity(ExcerciseDetailActivity.class,
				new Intent().putExtra("B_KEY_OBJ", db.getAllExerciseList().get(0))).setup().get();
		click(detail, R.id.exercise_detail_save);
		assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
		// An empty field shows a toast and keeps the screen open.
		assertFalse(detail.isFinishing());

		exercisePopup(R.id.textView_strength);
		Activity strength = next(dashboard);
		((ListView) strength.findViewById(R.id.strength_listView)).performItemClick(null, 0, 0);
		// Weight is left empty, so the strength entry is refused too.
		type(strength, new int[] { R.id.strength_sets, R.id.strength_reps }, "3", "10");
		click(strength, R.id.strength_save);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please"));
		// Neither the exercise log nor the strength log got an entry for today.
		assertEquals(0, db.getAllExerciseLog(today).size() + db.getAllStrengthLog(today).size());
	}
}
