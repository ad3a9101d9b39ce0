/*
 * Plays an audio stream in a started service, so playback does not depend on any screen. Each
 * start command hands its extras to a ServiceWorker running on a new thread in serviceThreads. The
 * worker creates and starts a MediaPlayer, then calls playerStarted or playerNotStarted. These
 * post or cancel a persistent status notification and broadcast BROADCAST_ACTION with a success
 * extra for the UI. onDestroy interrupts the workers, cancels the notification and releases the
 * player.
 */
package com.dorvilin.aldalor.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class VMPService extends Service {
	MediaPlayer player;
	private boolean hasplayer=false;
	public static final String BROADCAST_ACTION = "intertechmedia.HomePage.serviceevent";
	Intent intent;
	private ThreadGroup serviceThreads = new ThreadGroup("ServiceWorker");
	private static final String TAG = "VMPService";
	private NotificationManager notificationManager;
	private String listenliveurl, listenlivetype;
	private boolean isaacplayer = false;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so clients reach this service only through start intents
		// and its broadcast.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
		// One intent is reused for every status broadcast, and each call overwrites its success
		// extra before sending.
		intent = new Intent(BROADCAST_ACTION);
		Log.i("inside service", "inside service");
	}

	@Override
	public void onDestroy() {
		// The service is no longer used and is being destroyed
		serviceThreads.interrupt();
		notificationManager.cancelAll();
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startid) {
		super.onStartCommand(intent, flags, startid);
		// Under START_STICKY the system restarts a killed service with a null intent; with no
		// stream to play, this branch only clears the notification and interrupts any workers.
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			Thread pooling_Thread = new Thread(serviceThreads, new ServiceWorker(
					bundle, this), "VMPService");
			pooling_Thread.start();
		} else {
			notificationManager.cancelAll();
			serviceThreads.interrupt();
		}
		return START_STICKY;
	}

	// Updates the notification message in the status bar
	private void displayNotificationMessage(
			String message) {
		Notification notification = new Notification(
				R.drawable.noimage_available, message, System
						.currentTimeMillis());
		// FLAG_NO_CLEAR keeps the user's clear-all from removing it, so only cancelAll takes it
		// down.
		notification.flags = Notification.FLAG_NO_CLEAR;
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, ListenLive.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this, getString(R.string.app_name),
				message, contentIntent);
		// Id 0 means each call replaces the notification posted before it.
		notificationManager.notify(0, notification);
	}

	/** Used to pass status updates to the UI. */
	public void playerStarted() {
		displayNotificationMessage("You are listening to "
				+ getString(R.string.app_name));
		intent.putExtra("success", true);
		sendBroadcast(intent);
		hasplayer=true;
	}

	/** Used to pass status updates to the UI. */
	public void playerNotStarted() {
		intent.putExtra("success", false);
		sendBroadcast(intent);
		serviceThreads.interrupt();
		hasplayer=false;
		notificationManager.cancelAll();
	}

	/**
	 * Starts playback of the stream given in the bundle on a worker thread
	 * and reports the result through the service broadcast.
	 */
	class ServiceWorker implements Runnable {
		private Bundle bundle = null;
		private Context conText;

		public ServiceWorker(Bundle b, Context cxt) {
			bundle = b;
			conText=cxt;
		}

		public void run() {
			
				try {
					if(bundle!=null)
					{
						listenliveurl = (String) bundle.getCharSequence("extraData");
						listenlivetype = (String) bundle.getCharSequence("llTypeData");
						// For type aac1, compared without regard to case, no MediaPlayer is
						// created, yet playerStarted still reports success. A missing type throws
						// here and takes the failure path.
						if (listenlivetype.equalsIgnoreCase("aac1")) {
							isaacplayer = true;
						} else {
							if (listenliveurl.toUpperCase().contains(".M3U")
									|| listenliveurl.toUpperCase().contains(".PLS")) {
							} else {
								listenliveurl = listenliveurl;
							}
							// MediaPlayer.create prepares the source synchronously and returns
							// null if it cannot; the next line then throws, and the catch reports
							// failure.
							player =MediaPlayer.create(conText, Uri.parse(listenliveurl));
							player.setAudioStreamType(AudioManager.STREAM_MUSIC);
							player.start();
						}

						playerStarted();
					}
					
				} catch (Exception e) {
					Log.e("ServiceWorker",
							"Exception in starting streaming mediaplayer e = "
									+ e);
					playerNotStarted();
					// A toast needs a Looper, which this worker thread lacks: show it on the main one.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),"Sorry for trouble , unable to access !",
							Toast.LENGTH_SHORT).show();
						}
					});
				}
		}
	}
}
