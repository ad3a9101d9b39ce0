/*
 * Holds the package's permission name strings as constants for use in code.
 */
package com.dorvilin.aldalor.activity;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.dorvilin.aldalor.activity.permission.C2D_MESSAGE";

        public static final String MAPS_RECEIVE = "com.dorvilin.aldalor.activity.MAPS_RECEIVE";

    }
}
