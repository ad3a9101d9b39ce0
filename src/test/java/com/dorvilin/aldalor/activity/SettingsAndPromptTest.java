/*
 * Runs the app under Robolectric against the rule's local server to check two flows: the
 * personal-info screen saving a profile, and the online seminar's exit prompt. The first flow must
 * store the profile and post it. The second must either send a contact request or lead to the
 * personal-info screen. Screens are reached through the per-test AppDriver, and next() follows
 * whatever activity the previous screen started. The server's recorded posts are read through
 * server.server().requests(...), with last() picking the newest post for an endpoint.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.aldalor.utils.PreferenceUtils;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPromptTest {
	/**
	 * The rule's server is queried for recorded posts, and one test stops it to make a request
	 * fail.
	 */
	@Rule
	public ServerRule server = new ServerRule();
	AppDriver app;

	@Before
	public void drive() {
		app = new AppDriver();
	}

	<T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the started intent off Robolectric's queue, so each call
		// sees the next start; if nothing was started, intent is null and the next line throws
		// instead of failing the assert.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// Building from the captured intent gives the new activity the extras its caller set;
		// setup() runs it through create, start and resume.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	void save(Activity me, String name, String email, String phone) {
		((EditText) me.findViewById(R.id.me_fname)).setText(name);
		((EditText) me.findViewById(R.id.me_email)).setText(email);
		((EditText) me.findViewById(R.id.me_phone)).setText(phone);
		me.findViewById(R.id.me_save).performClick();
		// Callers check preferences, server posts and toasts right after this, so the click's
		// request and reply are drained before returning.
		app.drain();
	}

	@Test
	public void settingsPersonalInfoSavesProfile() throws Exception {
		Activity dashboard = app.launch();
		dashboard.findViewById(R.id.base_layout_my_setting_imageview).performClick();
		SettingActivity settings = next(dashboard, SettingActivity.class);
		ListView list = settings.findViewById(R.id.bari_list_listView);
		// Passing the adapter's row-0 view acts as tapping the first row; next() then asserts that
		// this opens MeAndMysergery.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		MeAndMysergery me = next(settings, MeAndMysergery.class);
		// Two profiles are saved in turn, so the second pass proves the values are overwritten,
		// not only set once.
		for (String[] p : new String[][] { { "Ann", "ann@mail.example", "555-0101" }, { "Bob", "bob@mail.example", "555-0202" } }) {
			save(me, p[0], p[1], p[2]);
			assertEquals(p[0], PreferenceUtils.getUserName(me));
			assertEquals(p[1], PreferenceUtils.getUserEmail(me));
			assertEquals(p[2], PreferenceUtils.getUserPhone(me));
			Map<String, String> sent = last("update_profile");
			assertEquals(Arrays.asList("nothing", p[0], p[1], p[2]),
					Arrays.asList(sent.get("user_id"), sent.get("fname"), sent.get("email"), sent.get("phone")));
			// The server answers update_profile with "Profile updated for " plus fname, and the
			// app shows that text as a toast.
			assertEquals("Profile updated for " + p[0], ShadowToast.getTextOfLatestToast());
		}
		// An empty email must be refused before any request: the stored name stays "Bob" and the
		// update_profile count stays at 2.
		save(me, "Cy", "", "555-0303");
		assertEquals("Please enter your First Name, Email and Phone Number", ShadowToast.getTextOfLatestToast());
		assertEquals("Bob", PreferenceUtils.getUserName(me));
		assertEquals(2, server.server().requests("update_profile").size());
		// A freshly built screen must show the last accepted email, not the rejected entry.
		me = Robolectric.buildActivity(MeAndMysergery.class).setup().get();
		assertEquals("bob@mail.example", ((EditText) me.findViewById(R.id.me_email)).getText().toString());
	}

	@Test
	public void promptWithCompleteDetailsSendsRequest() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceUtils.setUserName(context, "Ann");
		PreferenceUtils.setUserEmail(context, "ann@mail.example");
		PreferenceUtils.setUserPhone(context, "555-0101");
		// The server answers seminarEmail1 with "Thank You" only after an update_profile post from
		// the same user_id exists, so the profile is posted before the prompt.
		new CommonPostMethodBarriapp().edit_profile("nothing", "Ann", "", "ann@mail.example", "", "", "", "", "555-0101", "", "");
		OnLineSeminar seminar = prompt();
		app.drain();
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thank You", shadowOf(thanks).getMessage().toString());
		assertEquals("nothing", last("seminarEmail1").get("user_id"));
		// The negative button on the thanks dialog must close the seminar screen.
		click(thanks, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(seminar.isFinishing());
		prompt();
		// The server is stopped after Yes is tapped but before drain lets the request run, so the
		// send fails and the failure dialog is expected.
		server.server().stop();
		app.drain();
		assertEquals("Failed the sending mail request", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void promptWithMissingDetailsOpensPersonalInfo() throws Exception {
		// No profile is stored here, so after Yes the newest dialog's positive button must open
		// MeAndMysergery, and no seminarEmail1 post may be made.
		OnLineSeminar seminar = prompt();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		next(seminar, MeAndMysergery.class);
		assertEquals(0, server.server().requests("seminarEmail1").size());
	}

	/**
	 * Opens OnLineSeminar from the dashboard's row, with the phone reporting it as its task's top
	 * activity, taps its back icon and answers "Yes".
	 */
	OnLineSeminar prompt() throws Exception {
		Intent open = app.open(app.launch(), "Online Seminar");
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The running-task list is set before the activity starts, so anything it reads from the
		// activity manager at startup sees itself as the only task's top activity.
		task.topActivity = open.getComponent();
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Arrays.asList(task));
		OnLineSeminar seminar = app.start(OnLineSeminar.class, open);
		View back = seminar.findViewById(R.id.base_layout_back_imageview);
		assertTrue(back.isShown());
		back.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thank you for watching our online seminar, can we contact you regarding our services?",
				shadowOf(ask).getMessage().toString());
		click(ask, AlertDialog.BUTTON_POSITIVE);
		return seminar;
	}

	void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper lets the work posted by the click run (dismissal, started
		// activities, requests) before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Map<String, String> last(String endpoint) {
		List<Map<String, String>> r = server.server().requests(endpoint);
		// An endpoint with no posts makes r.get(-1) throw.
		return r.get(r.size() - 1);
	}
}
