/*
 * Robolectric tests of screens that load images, videos, podcast feeds, a seminar and FAQ answers
 * over HTTP from the server ServerRule runs. Loading finishes on other threads, so the helpers
 * poll. waitFor idles the main looper and sleeps until a condition holds; screen waits for the
 * next started intent and builds the activity it names; loaded waits for a list's adapter and
 * checks its row count. dashboardRow opens the dashboard and taps a row by its label, which is how
 * most tests reach their first screen.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.aldalor.Utility.Utility;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaAndFeedsTest {
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Polls every 50 ms for up to 20 seconds, idling the main looper each time so results posted
	 * back from other threads are handled; the final assert fails the test on timeout.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
		return screen(from, cls).get();
	}

	/**
	 * Peeks first so waiting does not use up the intent, then takes it, checks it names cls and
	 * sets up that activity; the controller is returned so a caller can later pause, stop and
	 * destroy it.
	 */
	static <T extends Activity> ActivityController<T> screen(Activity from, Class<T> cls) throws InterruptedException {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup();
	}

	/**
	 * Waits only for an adapter to be set, then requires exactly count rows, so a count of 0
	 * checks a list that loaded nothing.
	 */
	static ListView loaded(Activity a, int id, int count) throws InterruptedException {
		ListView list = a.findViewById(id);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(count, list.getAdapter().getCount());
		return list;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Taps the top part of every row whose title equals label; a null label matches none, so the
	 * loaded dashboard comes back untouched.
	 */
	static DashboardActivity dashboardRow(String label) throws InterruptedException {
		DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		ListView list = d.findViewById(R.id.dashboard_LY_Bottom_listView);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.dashboard_listitem_LY_top_textView)).getText().toString().equals(label))
				row.findViewById(R.id.dashboard_listitem_LY_top).performClick();
		}
		return d;
	}

	@Test
	public void beforeAndAfterPatientPhotoOpensFullScreen() throws Exception {
		BeforeAfterPatientList list = next(dashboardRow("Before & After"), BeforeAfterPatientList.class);
		// Opens the second patient; no view is passed, so only the position reaches the listener.
		loaded(list, R.id.before_after_patient_list, 2).performItemClick(null, 1, 0);
		BeforeAfterSection patient = next(list, BeforeAfterSection.class);
		assertEquals("Mark", text(patient, R.id.before_after_section_name));
		assertEquals("Mark lost 120 lb in 18 months", text(patient, R.id.before_after_section_text));
		ImageView after = patient.findViewById(R.id.before_after_section_after);
		waitFor(() -> after.getDrawable() != null);
		// A drawable not made from a resource reports -1 here, showing the after photo came from
		// the loaded image rather than from the app's resources.
		assertEquals(-1, shadowOf(after.getDrawable()).getCreatedFromResId());
		after.performClick();
		BeforeAfterFullImage full = next(patient, BeforeAfterFullImage.class);
		// The full-screen view keeps the image address in its tag.
		assertEquals(BeforeAfterSection.IMAGE_URL + "after.png", full.findViewById(R.id.before_after_full_image).getTag());
		assertEquals(View.VISIBLE, full.mIClose.getVisibility());
		assertNotNull(BeforeAfterFullImage.drawableWidht(BeforeAfterSection.IMAGE_URL + "after.png"));
		// drawableWidht gives a value for an address the server serves and null for one it does
		// not.
		assertNull(BeforeAfterFullImage.drawableWidht(BeforeAfterSection.IMAGE_URL + "missing.png"));
	}

	@Test
	public void faqVideosPlay() throws Exception {
		ExerciseVideoListActivity videos = next(dashboardRow("FAQ's"), ExerciseVideoListActivity.class);
		ListView list = videos.findViewById(R.id.bari_list_listView);
		String[] files = { "Can_instead_of_surgery.mp4", "Excess_Skin.mp4" };
		// Row p must start the player on files[p] under the video address, already in the started
		// state.
		for (int p = 0; p < files.length; p++) {
			list.performItemClick(null, p, 0);
			VideoView video = next(videos, BariVideoViewActivity.class).findViewById(R.id.onlineseminar_webview);
			assertEquals("https://videos.example/apps/" + files[p], shadowOf(video).getVideoURIString());
			assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		}
	}

	@Test
	public void podcastEpisodePlaysUntilBack() throws Exception {
		PodcastsActivity podcasts = Robolectric.buildActivity(PodcastsActivity.class).setup().get();
		podcasts.mWeightLossSurgerySBtn.performClick();
		// The second button opens RessReaderSecond, which this assignment shows is a
		// RssReaderActivity; its feed has two items.
		RssReaderActivity second = next(podcasts, RessReaderSecond.class);
		loaded(second, R.id.bari_list_listView, 2);
		assertEquals("Mark's story", second.feedList.get(1).getTitle());
		podcasts.mDocWeightLossBtn.performClick();
		RssReaderActivity first = next(podcasts, RssReaderActivity.class);
		loaded(first, R.id.bari_list_listView, 2).performItemClick(null, 1, 0);
		String audio = "http://feeds.clinic-feeds.example/audio/protein.mp3";
		// The second episode passes its audio address in the "audio" extra.
		assertEquals(audio, shadowOf(first).peekNextStartedActivity().getStringExtra("audio"));
		// Registers a 60-second duration with no preparation delay for that address, so the shadow
		// media player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<ListenLive> screen = screen(first, ListenLive.class);
		ListenLive live = screen.get();
		// Robolectric records started services without running them, so the service is built from
		// the recorded intent and given a start command.
		Intent start = shadowOf(live).getNextStartedService();
		Robolectric.buildService(VMPService.class, start).create().startCommand(0, 1);
		// Success is reported by a broadcast whose "success" extra is true.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> VMPService.BROADCAST_ACTION.equals(i.getAction()) && i.getBooleanExtra("success", false)));
		NotificationManager nm = (NotificationManager) live.getSystemService(Context.NOTIFICATION_SERVICE);
		// Playback posts exactly one notification.
		assertEquals(1, shadowOf(nm).size());
		// Leaving closes the screen and its dialog while the episode plays on; coming back keeps it.
		screen.pause().stop().destroy();
		assertFalse(live.lodingProgressDialog.isShowing());
		live = Robolectric.buildActivity(ListenLive.class, live.getIntent()).setup().get();
		assertNull(shadowOf(live).getNextStoppedService());
		// Copies the start intent with an address the server does not serve; the service then
		// reports failure by a toast.
		Intent missing = new Intent(start).putExtra("extraData", "http://feeds.clinic-feeds.example/audio/missing.mp3");
		Robolectric.buildService(VMPService.class, missing).create().startCommand(0, 2);
		waitFor(() -> "Sorry for trouble , unable to access !".equals(ShadowToast.getTextOfLatestToast()));
		// The back key on the screen stops the service.
		live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(VMPService.class.getName(), shadowOf(live).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void feedThatFailsToLoadLeavesEmptyList() throws Exception {
		String feed = Utility.url;
		// Utility.url is static, so the feed address is broken only for this test and restored in
		// finally even if the assertion fails.
		Utility.url = feed + "-missing";
		try {
			// A feed that cannot be loaded still gets an adapter, with no rows.
			loaded(Robolectric.buildActivity(RssReaderActivity.class).setup().get(), R.id.bari_list_listView, 0);
		} finally {
			Utility.url = feed;
		}
	}

	@Test
	public void seminarPasswordAndVideo() throws Exception {
		Intent intent = new Intent().putExtra("menu_id", "5");
		NewOnLineSeminar seminar = Robolectric.buildActivity(NewOnLineSeminar.class, intent).setup().get();
		seminar.mRequestPasswordBtn.performClick();
		// The dialog appears only after the request reaches the server, so the test waits for it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("We have received your request and will email you with a password to our seminar shortly",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		seminar.mWatchSeminarBtn.performClick();
		// Kept as a controller so the player can be torn down at the end.
		ActivityController<OnLineSeminar> player = screen(seminar, OnLineSeminar.class);
		OnLineSeminar video = player.get();
		assertTrue(video.URL.startsWith("http://video.summit-clinic.example/embed/seminar35"));
		String address = shadowOf((VideoView) video.findViewById(R.id.onlineseminar_webview)).getVideoURIString();
		// Fetches the played address through the proxy ServerRule set, checking the server returns
		// it as mp4.
		HttpURLConnection played = (HttpURLConnection) new URL(address).openConnection();
		assertEquals(200, played.getResponseCode());
		assertEquals("video/mp4", played.getContentType());
		player.pause().stop().destroy();
		// Destroying the player leaves its progress dialog hidden.
		assertFalse(video.lodingProgressDialog.isShowing());
	}

	@Test
	public void faqQuestionOpensAnswer() throws Exception {
		DashboardActivity d = dashboardRow(null);
		// Sets menu_id on the dashboard and runs its inner FAQ task directly instead of tapping a
		// row.
		d.menu_id = "12";
		d.new YourAsyncTaskFaq().execute();
		FaqFalse faq = next(d, FaqFalse.class);
		loaded(faq, R.id.faq_listview1, 2).performItemClick(null, 1, 0);
		FaqDetails answer = next(faq, FaqDetails.class);
		assertEquals("When can I return to work?", text(answer, R.id.faq_question_datails_page));
		// The answer is put into the WebView with loadDataWithBaseURL, whose data the shadow
		// records.
		assertEquals("Most patients return after two weeks.",
				shadowOf((WebView) answer.findViewById(R.id.faq_answer_datails_page)).getLastLoadDataWithBaseURL().data);
		// With the server gone the task shows nothing and closes its dialog.
		server.server().stop();
		d.new YourAsyncTaskFaq().execute();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(d).getNextStartedActivity());
	}
}
