/*
 * Starts the activity that the package manager's launch intent names, runs the main looper until
 * the loading dialogs are gone, then dumps the visible view tree as text and renders the decor
 * view to a PNG. print walks the tree depth-first. It prunes hidden subtrees, prints non-empty
 * texts and resource names of images, and takes list rows from the adapter.
 */
package com.dorvilin.aldalor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (mvn -B test -Dtest=Start): launches the manifest's launcher activity against the
 * clinic server replacement, waits for its loads, prints what the screen shows and writes
 * target/start-screenshot.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1100dp")
public class Start {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		waitForLoads();
		View root = activity.getWindow().getDecorView();
		System.out.println("=== " + cls.getSimpleName() + " ===");
		print(root);
		// The bitmap takes the decor view's laid-out size, which the screen qualifiers fix; NATIVE
		// graphics mode makes draw produce real pixels.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File("target/start-screenshot.png");
		// mkdirs makes sure target/ exists when the run starts from a clean tree.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so Android ignores the quality value of 100.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}

	/** Runs the main looper until no loading dialog shows and nothing is left to run. */
	private void waitForLoads() throws InterruptedException {
		// The loop ends after 10 quiet rounds in a row or after 30 seconds, whichever comes first,
		// and it does not fail on timeout.
		long deadline = System.currentTimeMillis() + 30000;
		int quiet = 0;
		while (quiet < 10 && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A showing dialog resets the count: a dialog visible for 3 rounds then hidden needs
			// at least 13 rounds in all.
			quiet = dialog != null && dialog.isShowing() ? 0 : quiet + 1;
			// The sleep gives work on other threads time to post its results back to the main
			// looper before the next idle.
			Thread.sleep(100);
		}
	}

	private void print(View view) {
		// A view that is not VISIBLE is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ImageView) {
			Drawable drawable = ((ImageView) view).getDrawable();
			// An id of 0 or less means the drawable was not built from a resource, so only
			// resource-backed images are named.
			int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
			if (id > 0)
				System.out.println("[" + view.getResources().getResourceEntryName(id) + "]");
		}
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			// The adapter builds every row, including rows scrolled off screen that have no child
			// view, so the whole list gets printed.
			ListAdapter adapter = ((ListView) view).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++)
				print(adapter.getView(i, null, (ViewGroup) view));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
