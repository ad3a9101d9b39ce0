/*
 * Reads each provider's cached fix once, in the constructor, and keeps it as a snapshot that the
 * getters return unchanged. Latitude and longitude stay 0 unless canGetLocation() is true.
 */
package com.dorvilin.aldalor.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The phone's last known position from the GPS or network provider.
 */
public class GPSTracker {

	boolean canGetLocation = false;
	double latitude = 0, longitude = 0;

	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Order matters: a network fix is used only when GPS is disabled or has no cached
		// location.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			Location location = locationManager.isProviderEnabled(provider)
					? locationManager.getLastKnownLocation(provider) : null;
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				canGetLocation = true;
				break;
			}
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
