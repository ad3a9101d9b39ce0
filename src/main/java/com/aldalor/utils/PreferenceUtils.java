/*
 * Stores and reads three user fields as strings in the app's default shared preferences. Each
 * public getter or setter passes its fixed key to get or set, so the key strings must stay
 * unchanged for saved values to be found.
 */
package com.aldalor.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The user's name, email and phone, kept in the default shared preferences.
 */
public class PreferenceUtils {

	public static String getUserName(Context context) {
		return get(context, "user_name");
	}

	public static String getUserEmail(Context context) {
		return get(context, "user_email");
	}

	public static String getUserPhone(Context context) {
		return get(context, "user_phone");
	}

	public static void setUserName(Context context, String value) {
		set(context, "user_name", value);
	}

	public static void setUserEmail(Context context, String value) {
		set(context, "user_email", value);
	}

	public static void setUserPhone(Context context, String value) {
		set(context, "user_phone", value);
	}

	private static String get(Context context, String key) {
		// A key that was never written reads as "".
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	private static void set(Context context, String key, String value) {
		// commit writes to storage before returning, so a get straight after sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
