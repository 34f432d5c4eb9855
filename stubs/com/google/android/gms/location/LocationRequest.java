// Stand-in for Google Play services location (not available here): how often and how precisely
// updates are wanted. Only the members this app calls.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int mPriority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long mInterval = 60 * 60 * 1000;
    private long mFastestInterval = mInterval / 6;
    private float mSmallestDisplacement;
    private int mNumUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public int getPriority() {
        return mPriority;
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }

    public LocationRequest setSmallestDisplacement(float smallestDisplacementMeters) {
        mSmallestDisplacement = smallestDisplacementMeters;
        return this;
    }

    public float getSmallestDisplacement() {
        return mSmallestDisplacement;
    }

    /**
     * The real setNumUpdates throws IllegalArgumentException for a count of zero or less; this
     * stub stores any value unchecked.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        mNumUpdates = numUpdates;
        return this;
    }

    public int getNumUpdates() {
        return mNumUpdates;
    }
}
