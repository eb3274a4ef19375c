/*
 * Stand-in for Google Mobile Ads' LoadAdError (no ad service here): why an ad did not load.
 * The stand-in's loads never fill, so every load ends with AdRequest.ERROR_CODE_NO_FILL.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
