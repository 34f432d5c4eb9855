// Stand-in for Google Mobile Ads (AdMob, not available here): an ad request. Only the members this app
// and the ad stand-ins use.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
