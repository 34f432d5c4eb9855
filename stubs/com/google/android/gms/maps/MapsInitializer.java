// Stand-in for Google Maps (Play services, not available here): the stand-in map needs no setup, so
// initialization always succeeds. Only the members this app calls.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
