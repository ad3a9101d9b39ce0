/*
 * Adds a `VideoView` to the base layout and streams the address passed in the intent. A
 * `MediaController` gives the user pause and seek controls.
 */
package com.dorvilin.aldalor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at extra "B_KEY_URL" with playback controls.
 */
public class BariVideoViewActivity extends BaseActivity {
	LinearLayout ll_Base, ll_Work;
	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.online_seminar, null);
		ll_Base.addView(ll_Work);
		videoView = (VideoView) ll_Base.findViewById(R.id.onlineseminar_webview);
		// The activity must be started with extras holding "B_KEY_URL"; without them `getExtras()`
		// or `Uri.parse` throws and the screen fails to open.
		videoView.setVideoURI(Uri.parse(getIntent().getExtras().getString("B_KEY_URL")));
		videoView.setMediaController(new MediaController(this));
		videoView.requestFocus();
		// Playback is asked for at once; `VideoView` begins once the stream is prepared.
		videoView.start();
	}
}
