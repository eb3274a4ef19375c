/*
 * A reduced ad settings holder with one string per slot (app open, interstitial, banner, native,
 * rewarded), plus app id, publisher id and ad type. Unlike AdStructure, it has no per-slot type
 * fields. Its Gson names match the keys AdStructure uses, and it only stores values, so absent
 * keys leave fields null.
 */
package com.lanletec.stock.manager.appBase.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class adModel {

    @SerializedName("app_open")
    @Expose
    private String appOpen;

    @SerializedName("interstitial")
    @Expose
    private String interstitial;

    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("native_ad")
    @Expose
    private String nativeAd;

    @SerializedName("rewarded")
    @Expose
    private String rewarded;


    @SerializedName("app_id")
    @Expose
    private String appId;

    @SerializedName("publisher_id")
    @Expose
    private String publisherId;

    /**
     * The key "ad_type" maps here to adType, while AdStructure maps the same key to mainAdType.
     */
    @SerializedName("ad_type")
    @Expose
    private String adType;

    /**
     * This field has no Gson annotations and starts at 0 until setUpdateDateTime sets it.
     */
    private long updateDateTime=0;

    public String getAppOpen() {
        return appOpen;
    }

    public void setAppOpen(String appOpen) {
        this.appOpen = appOpen;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(String nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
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

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public long getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(long updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
