/*
 * Stand-in for Google Mobile Ads' AdListener (no ad service here): told when a load fails,
 * which with the stand-in is every load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
