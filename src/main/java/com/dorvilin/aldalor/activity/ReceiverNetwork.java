package com.dorvilin.aldalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldalor.Utility.Utility;

/**
 * On each connectivity change: offline opens NoConnectivityNetwork, back online closes it.
 */
public class ReceiverNetwork extends BroadcastReceiver {

	/** Raised by NoConnectivityNetwork's Retry before it closes. */
	public static boolean finishFlag = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Utility.determineConnectivity(context)) {
			Intent i = new Intent(context, NoConnectivityNetwork.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		} else if (NoConnectivityNetwork.h != null) {
			NoConnectivityNetwork.h.sendEmptyMessage(0);
		}
	}
}
