/*
 * Stand-in for Google Mobile Ads' NativeAd (no ad service here). The stand-in AdLoader never
 * serves one, so there is no instance; the type is for the app's fields and listeners.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
