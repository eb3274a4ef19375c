/*
 * Stand-in for Google Mobile Ads' AdRequest (no ad service here): an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The code of the failure every load of the stand-in reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
