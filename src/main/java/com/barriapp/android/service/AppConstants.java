package com.barriapp.android.service;

import android.app.Activity;

/**
 * Values shared across screens while the app runs.
 */
public class AppConstants {
	/** The signed-in user's id, set by the dashboard ("nothing" when none was saved). */
	public static String USER_ID = "";
	/** The open exercise list, so its detail screen can refresh it. */
	public static Activity msExerciseActivity;
}
