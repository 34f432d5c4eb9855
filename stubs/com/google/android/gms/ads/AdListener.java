// Stand-in for Google Mobile Ads (AdMob, not available here): banner ad events; each does nothing
// unless overridden. Only the members this app calls or overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
