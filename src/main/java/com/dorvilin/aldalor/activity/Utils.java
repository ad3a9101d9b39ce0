/*
 * Keeps process-wide static state: a sender id, a notification's title, type, message and url, a
 * registration id, and a received flag.
 */
package com.dorvilin.aldalor.activity;

import android.app.Application;

public class Utils extends Application {

	public static String GCMSenderId="YOUR_GCM_SENDER_ID"; // GCM sender id
	public static String notiTitle="";
	public static String notiType="";
	public static String notiMsg="";
	public static String notiUrl="";
	public static String registrationId="";
	public static boolean notificationReceived=false;
	
	}
