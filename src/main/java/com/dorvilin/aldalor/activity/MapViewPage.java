/*
 * Looks up one clinic's location on the server and opens it in an external map app through a geo:
 * URI; this screen shows nothing itself. onCreate reads the saved clinic name and the device
 * position, then starts YourAsyncTaskMap. Its background step posts clinic_id and parses the reply
 * into Map_Bean entries. onPostExecute then builds a URI centred on the device, with the clinic's
 * coordinates and label as the query.
 */
package com.dorvilin.aldalor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Map_Bean;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class MapViewPage extends BaseActivity {

	LinearLayout Maplldesign, base_LY_top, MapllContent;
	String GetResponceForParse = null;
	ArrayList<Map_Bean> GetResponceArray;
	public GoogleMap mapView, mapView1;
	Double lati = 0.0, lngi = 0.0;
	String title = "";
	GPSTracker gps;
	/**
	 * These stay 0 when GPS gives no fix, and the map URI is then centred on 0,0.
	 */
	double latitude = 0, distance, longitude = 0;
	String name = "", clinic_name1 = "";

	/**
	 * The clinic whose location is requested from the server.
	 */
	String clinic_id = "35";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(MapViewPage.this);

		// "nothing" is returned when the preference has never been saved.
		name = myPrefs.getString("name", "nothing");
		clinic_name1 = myPrefs.getString("clinic_name1", "nothing");

		getLatLong();

		new YourAsyncTaskMap().execute();

	}

	/* calculate distance between two locations */
	public static double distFrom(double lat1, double lng1, double lat2, double lng2) {
		double earthRadius = 3958.75;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2.0) * Math.sin(dLng / 2.0);
		double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
		double dist = earthRadius * c;

		int meterConversion = 1609;

		return new Float(dist * meterConversion).floatValue();
	}

	public void getLatLong() {

		/* initialize gps tracker */
		gps = new GPSTracker(MapViewPage.this);

		// The fields are overwritten only when a location is available; otherwise they keep their
		// earlier values.
		if (gps.canGetLocation()) {

			latitude = gps.getLatitude(); // returns latitude
			longitude = gps.getLongitude(); // returns longitude
		}
	}

	/* fetch the clinic location and open it in a map app */
	class YourAsyncTaskMap extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				GetResponceForParse = commonPost.map(clinic_id);
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				GetResponceArray = commonMethodPars.getMapModelParse(GetResponceForParse);

				// LogPrinting
				Log.d("GetResponceForParse------------------------------------", GetResponceForParse);
			} catch (Exception e) {
				// If the request or the parse throws, an empty Map_Bean is added, creating the
				// list first if needed, so the list is not empty when onPostExecute checks it.
				if (GetResponceArray == null) {
					GetResponceArray = new ArrayList<Map_Bean>();
				}
				GetResponceArray.add(new Map_Bean());
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if ((GetResponceArray != null) && (GetResponceArray.size() != 0)) {

					// Only the first entry is used; a value parseDouble cannot read throws into
					// the catch below.
					lati = Double.parseDouble((GetResponceArray.get(0).getLatitude()));
					lngi = Double.parseDouble((GetResponceArray.get(0).getLongitude()));
					title = GetResponceArray.get(0).getTitle().toString();

					String label = clinic_name1;
					// For example, device 10.5,20.25, clinic 1.0,2.0 and label Main give
					// "geo:10.5,20.25?q=1.0%2C2.0(Main)", since Uri.encode escapes the comma.
					String uriBegin = "geo:" + latitude + "," + longitude;
					String query = lati + "," + lngi + "(" + label + ")";
					String encodedQuery = Uri.encode(query);
					String uriString = uriBegin + "?q=" + encodedQuery;
					Uri uri = Uri.parse(uriString);
					Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
					// If no app can handle the URI, this throws, and the catch below takes it.
					startActivity(i);

				}
			} catch (Exception e) {
				e.printStackTrace();
				GetResponceArray.add(new Map_Bean());
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The screen finishes on every resume, including the first one right after onCreate; the
		// background lookup started there is not cancelled.
		finish();
	}

}
