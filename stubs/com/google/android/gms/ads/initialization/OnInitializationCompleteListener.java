// Stand-in for Google Mobile Ads (AdMob, not available here): told when MobileAds.initialize is done.
// Only the members this app calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
