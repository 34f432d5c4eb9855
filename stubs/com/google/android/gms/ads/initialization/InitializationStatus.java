// Stand-in for Google Mobile Ads (AdMob, not available here): the result of MobileAds.initialize. The
// app reads nothing from it, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
