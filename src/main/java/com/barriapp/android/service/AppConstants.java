package com.barriapp.android.service;

import android.app.Activity;

/**
 * Values shared across screens while the app runs.
 */
public class AppConstants {
	/** The signed-in user's id, set by the dashboard ("nothing" when none was saved). */
	public static String USER_ID = "";
	/** The exercise list screen last opened. */
	public static Activity msExerciseActivity;
}
