// Stand-in for the Flurry analytics SDK (an outside analytics service, not rebuilt here): logEvent only logs the event locally.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {

	public static void logEvent(String eventId) {
		Log.i("FlurryAgent", eventId);
	}
}
