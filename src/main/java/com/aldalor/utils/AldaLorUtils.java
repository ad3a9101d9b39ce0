package com.aldalor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AldaLorUtils {

	/**
	 * The day that lies offset days from today, as {header, date key}: the header reads "Today",
	 * "Yesterday", "Tomorrow" or the date written out, and the key is yyyy-MM-dd.
	 */
	public static String[] getCurrentDate(int offset) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, offset);
		String header;
		if (offset == 0) {
			header = "Today";
		} else if (offset == -1) {
			header = "Yesterday";
		} else if (offset == 1) {
			header = "Tomorrow";
		} else {
			header = new SimpleDateFormat("EEE, MMM d", Locale.US).format(day.getTime());
		}
		return new String[] { header, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) };
	}
}
