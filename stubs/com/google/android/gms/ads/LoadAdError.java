// Stand-in for Google Mobile Ads (AdMob, not available here): why an ad did not load. Only the members
// the ad stand-ins use, plus getters the app's listeners may read.
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int mCode;
    private final String mMessage;
    private final String mDomain;

    public LoadAdError(int code, String message, String domain) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
    }

    /** There is no ad server here, so every request ends this way. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDomain() {
        return mDomain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + mCode + ", message=" + mMessage + ", domain=" + mDomain + "}";
    }
}
