// Stand-in for Google Play services (not available here): connection status codes. Only the members
// this app calls.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private ConnectionResult() {
    }
}
