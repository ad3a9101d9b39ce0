/*
 * Fills the shared list screen with text-only rows of calendar events: title, date and time, then
 * description. Events are fetched for the clinic and this device's Android ID.
 */
package com.dorvilin.aldalor.activity;

import android.provider.Settings;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Calendar_Bean;

/**
 * The clinic's calendar events.
 */
public class CalenderPage extends BariListActivity {

	String title() {
		return "Calendar";
	}

	void load(PostMethodInterface commonPost, BarriApp_ParseMethodInterface commonMethodPars) {
		String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// `photos` stays null here, so `BariListActivity` uses the plain text row.
		for (Calendar_Bean event : commonMethodPars.getCalendarModelParse(commonPost.calendar(clinic_id, device_id)))
			texts.add(event.getTitle() + "\n" + event.getDate() + " " + event.getTime() + "\n" + event.getDescription());
	}
}
