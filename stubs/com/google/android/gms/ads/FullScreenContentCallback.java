/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (no ad service here). The stand-in
 * never fills a full-screen ad, so these are never called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
