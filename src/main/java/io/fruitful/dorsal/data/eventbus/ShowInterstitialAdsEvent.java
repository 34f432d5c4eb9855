package io.fruitful.dorsal.data.eventbus;

/**
 * Show interstitial ads event
 *
 */
public class ShowInterstitialAdsEvent {
}
