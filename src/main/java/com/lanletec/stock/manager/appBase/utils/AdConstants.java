package com.lanletec.stock.manager.appBase.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.appPref.AppPref;

/**
 * Ad unit ids, the interstitial cap, the banner loader and the native ad view fillers. Ad-free
 * users never request an ad.
 */
public class AdConstants {

    // Google's published sample ad units, which never serve paid ads.
    public static final String AD_Full = "ca-app-pub-3940256099942544/1033173712";
    public static final String AD_Native = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Interstitials shown in this process, and the most that may be shown.
     */
    public static int adCount = 0;
    public static final int adLimit = 3;

    /**
     * Loads a native ad shown as a banner (ad_admob_native_medium_new) into bannerView. While it
     * loads, frmShimmer shows in frmMainBannerView; once it is in, the shimmer goes. For an
     * ad-free user, or when the load fails, the whole frmMainBannerView is hidden.
     */
    public static void loadBanner(final Activity activity, final FrameLayout frmMainBannerView, final FrameLayout frmShimmer, final FrameLayout bannerView) {
        if (AppPref.getIsAdfree()) {
            frmMainBannerView.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, AD_Native)
                .forNativeAd(nativeAd -> {
                    // The ad can arrive after the screen is gone; it is then released, not shown.
                    if (activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_admob_native_medium_new, bannerView, false);
                    populateMedium(nativeAd, adView);
                    bannerView.removeAllViews();
                    bannerView.addView(adView);
                    frmShimmer.setVisibility(View.GONE);
                    bannerView.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        frmMainBannerView.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills ad_admob_native_medium_new (headline, body, call to action) with the ad's assets.
     */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Fills ad_admob_native_rectangle: the same assets; its media area stays as laid out, since the
     * ads stand-in serves no media.
     */
    public static void populateLarge(NativeAd nativeAd, NativeAdView adView) {
        populateMedium(nativeAd, adView);
    }
}
