/*
 * Holds two feed addresses and a check asking Android's ConnectivityManager whether the active
 * network is connected.
 */
package com.aldalor.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {
	public static String url="http://feeds.clinic-feeds.example/docweightloss";
	public static String urlWeightlossSurgery="http://feeds.clinic-feeds.example/WeightLossSurgerySuccess";
	public static boolean determineConnectivity(Context ctx) {  
		  ConnectivityManager cm = (ConnectivityManager)  
		  ctx.getSystemService(Context.CONNECTIVITY_SERVICE);  
		  NetworkInfo networkInfo = cm.getActiveNetworkInfo();  
		  // A null result means there is no active network, so the null test must come before
		  // getState; any state other than CONNECTED returns false.
		  if (networkInfo != null && networkInfo.getState()==NetworkInfo.State.CONNECTED) {  
		    return true;  
		  }  
		  return false;  
		}  
}
