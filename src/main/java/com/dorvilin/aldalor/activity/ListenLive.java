/*
 * Plays a live audio stream by starting and stopping VMPService with the address taken from the
 * launching intent's "audio" extra. The static isPlaying flag is shared by every instance, and
 * pStatus records whether playback is on; listenLive toggles both, and the play/pause image
 * follows them. On open the screen toggles playback once if nothing is playing, and shows a
 * loading dialog that closes after seven seconds. A seek bar and the volume keys drive the music
 * stream volume. The back button and back key stop the service; pausing or stopping only finishes
 * the screen and leaves the service running.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.aldalor.model.PlayerStatus;

import java.util.Timer;
import java.util.TimerTask;

public class ListenLive extends BaseActivity {

	LinearLayout baseLayout, llyout;
	RelativeLayout inflate;
	ImageButton listenlivebutton;
	protected SeekBar volume = null;
	protected AudioManager audiomgr = null;
	final Handler handler = new Handler();
	Timer t = new Timer();
	TimerTask mTimerTask;
	private static final String TAG = "ListenLive";
	boolean autoPlaying = false;
	String URL = "";

	PlayerStatus pStatus;
	private static final int INTERNET_ERROR = 0;

	ProgressDialog lodingProgressDialog;

	/**
	 * Static, so it outlives a finished screen: a new instance can see that the service is still
	 * playing and will not start it again.
	 */
	static boolean isPlaying;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// It runs before super.onCreate because window features must be requested before content
		// is set, and the base layout lookup below shows that super.onCreate sets it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		baseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.listenlive, null);
		baseLayout.addView(inflate);

		lodingProgressDialog = ProgressDialog.show(ListenLive.this, "", "Loading", true);

		Bundle extras = getIntent().getExtras();

		// The launching intent must carry extras, since getExtras returns null when it has none.
		URL = extras.getString("audio");

		pStatus = new PlayerStatus();

		pStatus.setListenliveurl(URL);
		// Sent to the service as "llTypeData" alongside the address.
		pStatus.setType("aac");
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		volume = (SeekBar) baseLayout.findViewById(R.id.volumebar);
		audiomgr = (AudioManager) getSystemService(AUDIO_SERVICE);
		int maxVolume = audiomgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = audiomgr.getStreamVolume(AudioManager.STREAM_MUSIC);

		// The bar runs from 0 to the stream's maximum index, so each bar position maps to exactly
		// one volume step.
		volume.setMax(maxVolume);
		volume.setProgress(curVolume);

		base_layout_back_imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				pStatus.setPlayerstatus(false);
				isPlaying = false;
				stopService(new Intent(ListenLive.this, VMPService.class));
				finish();

			}
		});

		volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar arg0) {
			}

			public void onStartTrackingTouch(SeekBar arg0) {
			}

			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
				// Flag 0 shows no system volume panel. This also fires when onKeyDown sets the
				// bar, which only reapplies the volume the key already set.
				audiomgr.setStreamVolume(AudioManager.STREAM_MUSIC, arg1, 0);
			}
		});

		volume.setProgress(curVolume);

		listenlivebutton = (ImageButton) baseLayout.findViewById(R.id.listenlivebutton);

		listenlivebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listenLive();

				// pStatus was just flipped by listenLive, so it holds the new state.
				if (pStatus.isPlayerstatus()) {
					isPlaying = true;
					listenlivebutton.setImageResource(R.drawable.listenlivepause);
				} else if (!pStatus.isPlayerstatus()) {
					isPlaying = false;
					listenlivebutton.setImageResource(R.drawable.listenliveplay);
				}
			}
		});

		// autoPlaying starts false in every instance, so opening the screen clicks once to start
		// playback. If isPlaying is still true from an earlier instance, the service plays on and
		// no click is made.
		if (!autoPlaying && !isPlaying) {

			listenlivebutton.performClick();
			autoPlaying = true;

		}

		// The image is set from isPlaying because the automatic click may or may not have run.
		if (isPlaying) {
			listenlivebutton.setImageResource(R.drawable.listenlivepause);
		} else if (!isPlaying) {
			listenlivebutton.setImageResource(R.drawable.listenliveplay);
		}

		// The dialog closes after a fixed 7000 ms, whatever the stream is doing; runOnUiThread is
		// needed because dialogs may only be touched from the UI thread.
		Thread _trd1 = new Thread() {
			public void run() {

				try {
					sleep(7000);

					runOnUiThread(new Runnable() {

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
	public void onPause() {
		super.onPause();

		// Any pause ends this screen, but the service and isPlaying stay as they are, so audio
		// goes on in the background.
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();

		finish();

	}

	@Override
	public void onDestroy() {
		// onPause finishes the screen, maybe before the delayed dismiss: close the dialog with it.
		lodingProgressDialog.dismiss();
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("listen live url", "onresume");
	}

	/**
	 * Returning true consumes the key, so the default volume handling does not also run. After
	 * each volume step the bar is synced to the stream's new index.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audiomgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			int c = audiomgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			volume.setProgress(c);
			break;

		case KeyEvent.KEYCODE_VOLUME_UP:
			audiomgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			int a = audiomgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			volume.setProgress(a);
			break;

		case KeyEvent.KEYCODE_BACK:
			pStatus.setPlayerstatus(false);
			isPlaying = false;
			stopService(new Intent(ListenLive.this, VMPService.class));
			finish();
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// A new intent acts like a button press and toggles playback using the address already
		// stored in pStatus.
		listenLive();
		if (pStatus.isPlayerstatus()) {
			listenlivebutton.setImageResource(R.drawable.listenlivepause);
		} else if (!pStatus.isPlayerstatus()) {
			listenlivebutton.setImageResource(R.drawable.listenliveplay);
		}

	}

	/**
	 * Toggles playback. For example, with isPlaying false the service starts with the address
	 * under "extraData" and the type under "llTypeData", and both flags become true; the next call
	 * stops the service and clears them.
	 */
	public void listenLive() {

		if (!isPlaying) {
			String llurl = pStatus.getListenliveurl();
			Log.i("listen live url", llurl);

			String lltype = pStatus.getType();
			Log.i("listen live url", lltype);

			Intent myIntent = new Intent(ListenLive.this, VMPService.class);
			Bundle bundle = new Bundle();
			bundle.putCharSequence("extraData", llurl);
			bundle.putCharSequence("llTypeData", lltype);
			myIntent.putExtras(bundle);
			startService(myIntent);
			pStatus.setPlayerstatus(true);
			isPlaying = true;

		} else {

			pStatus.setPlayerstatus(false);
			isPlaying = false;
			stopService(new Intent(ListenLive.this, VMPService.class));

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void return2Home(Context context) {
		Intent intent = new Intent(context, DashboardActivity.class);
		// CLEAR_TOP closes any activities above an existing dashboard instance in the task, so the
		// user returns to it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

}
