/*
 * Stand-in for Google Mobile Ads' AdManagerInterstitialAd (no ad service here): an
 * InterstitialAd type that, like it, is never served.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
}
