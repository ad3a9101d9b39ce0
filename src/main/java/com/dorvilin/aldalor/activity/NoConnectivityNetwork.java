/*
 * Blocking screen shown when there is no network. It closes either from its Retry button once a
 * default network exists, or when other code sends message 0 to the static handler h. Back is
 * swallowed, so those are the only ways out.
 */
package com.dorvilin.aldalor.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NoConnectivityNetwork extends Activity {

	Button retry;
	TextView retry_dialog_txt;

	/**
	 * Set true once onCreate has run. It is static so that other classes can read it.
	 */
	static boolean isCreated = false;

	public static Handler h;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.no_connectivity_network);

		retry = (Button) findViewById(R.id.retry);
		retry_dialog_txt = (TextView) findViewById(R.id.retry_dialog_txt);
		retry_dialog_txt
				.setText("This application require a working internet connection. Please try again later. ");

		isCreated = true;
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = connectivityManager
						.getActiveNetworkInfo();

				// getActiveNetworkInfo() returns null when there is no default network. A non-null
				// result is not checked for being connected.
				if (!(activeNetwork == null)) {

					Thread tread = new Thread() {
						public void run() {
							try {

								// After a 4000 ms pause, the flag in ReceiverNetwork is set before
								// this screen finishes.
								sleep(4000);

								ReceiverNetwork.finishFlag = true;
								finish();

							} catch (Exception e) {
							}
						}
					};
					tread.start();
				}
			}
		});

		h = new Handler() {

			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				case 0:
					finish();
					break;
				}
			}

		};

	}

	// Back is blocked; the screen only closes once a connection is available
	@Override
	public void onBackPressed() {

	}

}
