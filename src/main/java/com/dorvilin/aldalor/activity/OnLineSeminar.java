/*
 * Full-screen video player: it hides the top bar, paints the base layout black, adds a VideoView
 * with media controls and starts playback of a fixed video address. A modal Loading dialog covers
 * the screen for a fixed 5000 ms, timed on a background thread, and is then dismissed through
 * runOnUiThread. onDestroy dismisses the dialog as well.
 */
package com.dorvilin.aldalor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class OnLineSeminar extends BaseActivity {

	@SuppressLint("SetJavaScriptEnabled")
	LinearLayout.LayoutParams lp;
	LinearLayout llyout;

	LinearLayout onLineSeminarinflate, onLineSeminarBasell;
	VideoView vv;

	ProgressDialog lodingProgressDialog;
	String URL = "";
	/**
	 * Static flag that is cleared here in onResume and also by NewOnLineSeminar.onResume.
	 */
	static boolean floagOnlineSem = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		base_LY_top.setVisibility(View.GONE);

		onLineSeminarBasell = (LinearLayout) findViewById(R.id.baseLinearLayout);
		onLineSeminarBasell.setBackgroundColor(0xff000000);
		onLineSeminarBasell.setGravity(Gravity.CENTER_VERTICAL);

		lodingProgressDialog = ProgressDialog.show(this, "", "Loading", true);

		onLineSeminarinflate = (LinearLayout) getLayoutInflater().inflate(
				R.layout.online_seminar, null);

		vv = (VideoView) onLineSeminarinflate
				.findViewById(R.id.onlineseminar_webview);

		onLineSeminarBasell.addView(onLineSeminarinflate);
		Bundle bundle = getIntent().getExtras();
		// Extras may be absent, as when NewOnLineSeminar opens this screen from its error path.
		if (bundle != null) {
			URL = bundle.getString("OnLineSeminarurl");
		}

		vv.setVideoURI(Uri.parse("http://clinicapp.example/apps/seminarvideo.mp4"));
		vv.setMediaController(new MediaController(this));
		vv.requestFocus();
		vv.start();

		// Dismiss the loading dialog after a fixed delay
		Thread _trd1 = new Thread() {
			public void run() {
				try {
					sleep(5000);
					// The dialog must be dismissed on the UI thread, so the sleeping thread posts
					// the call back to it.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							lodingProgressDialog.dismiss();
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		_trd1.start();
	}

	@Override
	protected void onDestroy() {
		// The delayed dismiss may come after the screen is gone: close the dialog with it.
		lodingProgressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("test=====================================================",
				"test");
		floagOnlineSem = false;

	}

}
