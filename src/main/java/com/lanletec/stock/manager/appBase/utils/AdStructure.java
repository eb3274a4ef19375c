/*
 * Holds one set of ad settings as plain strings: a value and a matching type for each slot (app
 * open, interstitial, full-screen splash, banner, native, rewarded), plus app id, publisher id and
 * an overall ad type. The Gson names match the data keys that MyFirebaseMessagingService copies
 * one by one, and APIService.readJson declares this class as its response type. A filled instance
 * is handed to AppPref.setAdStructure. The class only stores values and never checks them, so any
 * key that is absent stays null.
 */
package com.lanletec.stock.manager.appBase.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdStructure {


    /**
     * Each ad slot is a pair of fields, such as appOpen with appOpenType, and both are filled from
     * keys of the same stem ("app_open", "app_open_type").
     */
    @SerializedName("app_open")
    @Expose
    private String appOpen;

    @SerializedName("app_open_type")
    @Expose
    private String appOpenType;

    @SerializedName("interstitial")
    @Expose
    private String interstitial;

    @SerializedName("interstitial_type")
    @Expose
    private String interstitialType;


    @SerializedName("splash_full")
    @Expose
    private String splashFull;

    @SerializedName("splash_full_type")
    @Expose
    private String splashFullType;


    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("banner_type")
    @Expose
    private String bannerType;


    @SerializedName("native_ad")
    @Expose
    private String nativeAd;

    /**
     * The JSON key is "native_type", not "native_ad_type", so a payload must use that exact
     * spelling or this field stays null.
     */
    @SerializedName("native_type")
    @Expose
    private String nativeType;


    @SerializedName("rewarded")
    @Expose
    private String rewarded;

    @SerializedName("rewarded_type")
    @Expose
    private String rewardedType;

    @SerializedName("app_id")
    @Expose
    private String appId;

    @SerializedName("publisher_id")
    @Expose
    private String publisherId;

    /**
     * The field is named mainAdType but maps to the key "ad_type", and both the Firebase handler
     * and the Gson mapping use that key.
     */
    @SerializedName("ad_type")
    @Expose
    private String mainAdType;

    /**
     * This field has no Gson annotations, and MyFirebaseMessagingService never sets it, so it
     * stays at 0 unless setUpdateDateTime is called.
     */
    private long updateDateTime=0;

    public String getAppOpen() {
        return appOpen;
    }

    public void setAppOpen(String appOpen) {
        this.appOpen = appOpen;
    }

    public String getAppOpenType() {
        return appOpenType;
    }

    public void setAppOpenType(String appOpenType) {
        this.appOpenType = appOpenType;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getInterstitialType() {
        return interstitialType;
    }

    public void setInterstitialType(String interstitialType) {
        this.interstitialType = interstitialType;
    }

    public String getSplashFull() {
        return splashFull;
    }

    public void setSplashFull(String splashFull) {
        this.splashFull = splashFull;
    }

    public String getSplashFullType() {
        return splashFullType;
    }

    public void setSplashFullType(String splashFullType) {
        this.splashFullType = splashFullType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(String nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getRewardedType() {
        return rewardedType;
    }

    public void setRewardedType(String rewardedType) {
        this.rewardedType = rewardedType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(String mainAdType) {
        this.mainAdType = mainAdType;
    }

    public long getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(long updateDateTime) {
        this.updateDateTime = updateDateTime;
    }


}
