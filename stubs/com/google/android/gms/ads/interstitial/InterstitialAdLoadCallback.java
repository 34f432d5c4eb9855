// Stand-in for Google Mobile Ads (AdMob, not available here): told how an interstitial load ended; each
// method does nothing unless overridden. Only the members this app overrides.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
