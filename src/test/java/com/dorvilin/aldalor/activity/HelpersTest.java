/*
 * Checks behaviour that relies on background work and system services. It covers pictures the
 * server provides, map centring on the phone's last known position, and the no-connectivity screen
 * appearing and closing as the network changes. await polls in real time while idling the main
 * looper, so work finishing on other threads can post its results. Intents started from the
 * application context are read from the application's shadow.
 */
package com.dorvilin.aldalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Checks the condition every 20 ms for up to 20 s. At the deadline it returns without failing,
	 * and the caller's assertions then report the problem.
	 */
	private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Extras are given as key and value pairs. An odd count throws at extras[i + 1].
	 */
	private ImageView shown(Class<? extends Activity> screen, int viewId, String... extras) throws Exception {
		Intent intent = new Intent(app, screen);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		ImageView view = Robolectric.buildActivity(screen, intent).setup().get().findViewById(viewId);
		// Waits until the screen has set a drawable, whether the loaded picture or a fallback.
		await(() -> view.getDrawable() != null);
		return view;
	}

	@Test
	public void screensShowTheServersPicture() throws Exception {
		ImageView[] views = { shown(PreOpDiet.class, R.id.aboutus_page_imageView, "content", "Text", "title", "About", "picture", "clinic.png"),
				shown(PreOpDietDetails.class, R.id.pre_opdiet__details_page_imageView, "name", "Soup", "recipe", "<p>Hot</p>", "picture", "food.png"),
				shown(BeforeAfterFullImage.class, R.id.before_after_full_image, "image", "after.png") };
		for (ImageView view : views)
			assertEquals(160, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		View screen = (View) views[2].getParent();
		// The full-size image fills the width of its screen's parent and is square.
		assertEquals(((View) screen.getParent()).getWidth(), views[2].getWidth());
		assertEquals(views[2].getWidth(), views[2].getHeight());
	}

	@Test
	public void missingPictureShowsNoImage() throws Exception {
		ImageView view = shown(BeforeAfterFullImage.class, R.id.before_after_full_image, "image", "gone.png");
		// A picture the server lacks gives the noimage_available drawable.
		assertEquals(R.drawable.noimage_available, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void mapCentresOnThePhonesPosition() {
		LocationManager locations = app.getSystemService(LocationManager.class);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(40.5);
		here.setLongitude(-105.5);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The network provider is enabled and given a last known position, so the map screen has a
		// position to centre on.
		shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		PausedExecutorService executor = new PausedExecutorService();
		// The screen's location task waits until runAll, and its result reaches the main thread on
		// the idle that follows.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		Robolectric.buildActivity(MapViewPage.class).setup();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		Intent geo = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, geo.getAction());
		// The centre is the phone's position. The query keeps the fixed coordinates, labelled
		// "nothing".
		assertEquals("geo:40.5,-105.5?q=" + Uri.encode("40.015,-105.2705(nothing)"), geo.getDataString());
	}

	@Test
	public void offlineOpensNoConnectivityUntilOnline() throws Exception {
		ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
		// With no active network, the connectivity broadcast has to open NoConnectivityNetwork.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(NoConnectivityNetwork.class.getName(), opened.getComponent().getClassName());
		NoConnectivityNetwork first = Robolectric.buildActivity(NoConnectivityNetwork.class, opened).setup().get();
		// Two instances check that a retry closes only the screen it was pressed on.
		NoConnectivityNetwork second = Robolectric.buildActivity(NoConnectivityNetwork.class, opened).setup().get();

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		first.findViewById(R.id.retry).performClick();
		// Waits for the retry to finish the first screen now that Wi-Fi reports connected.
		await(first::isFinishing);
		assertTrue(first.isFinishing());
		assertFalse(second.isFinishing());
		// A connectivity broadcast, not a retry, is what closes the second screen.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(second.isFinishing());
	}
}
