// Stand-in for the Google Maps SDK's GoogleMap (not served): MapViewPage only declares fields of this type.
package com.google.android.gms.maps;

public final class GoogleMap {
}
