/*
 * Wraps a banner ad view found in a fragment's layout and forwards the fragment lifecycle to it.
 * onViewCreated finds the view and tracks clicks, onActivityCreated configures and loads, and
 * onPause, onResume and onDestroyView follow. Each later step does nothing when the layout has no
 * ad view, so a screen without an ad can still use the dispatcher.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.segment.analytics.kotlin.core.compat.Builders;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.SegmentManager;

import java.util.Arrays;
import java.util.List;

public class AdvertisingFragmentDispatcher {

  private AdView mAdView;
  /**
   * Sent as the ad_position property of click events to record which screen showed the ad.
   */
  private String mHostedFragment;

  public AdvertisingFragmentDispatcher(String hostedFragment) {
    mHostedFragment = hostedFragment;
  }

  /**
   * Must run before the other calls, since this is the only place mAdView is set.
   */
  public void onViewCreated(View rootView) {
    mAdView = rootView.findViewById(R.id.ad_view);
    if (mAdView != null) {
      mAdView.setAdListener(new AdListener() {
        @Override public void onAdClicked() {
          // In case, user clicks on advertisement
          SegmentManager.getInstance().track("View Ads", Builders.buildJsonObject(builder -> {
            builder.put("ad_position", mHostedFragment);
            builder.put("ad_type", "Banner");
          }));
        }
      });
    }
  }

  public void onActivityCreated() {
    if (mAdView == null) {
      return;
    }

    // Init advertisement on banner ads
    List<String> testDeviceIds =
        Arrays.asList("ABEEF21B623C64F64940E6CA8E7E4DEA");
    RequestConfiguration configuration =
        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
    // The request configuration is applied globally before the request is built, so it covers this
    // load.
    MobileAds.setRequestConfiguration(configuration);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }

  public void onPause() {
    if (mAdView == null) {
      return;
    }

    mAdView.pause();
  }

  public void onResume() {
    if (mAdView == null) {
      return;
    }

    mAdView.resume();
  }

  public void onDestroyView() {
    if (mAdView == null) {
      return;
    }

    mAdView.destroy();
    // Nulled so later lifecycle calls hit the early returns instead of using a destroyed view.
    mAdView = null;
  }
}
