// Stand-in for the mediation SDK's AdBaseAdapter (an ad service, not rebuilt): the ad object the
// SDK hands to the app. It keeps what the adapter sets and the listener the SDK gives it.
package com.bytedance.msdk.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

public abstract class AdBaseAdapter {

    /** The app's listener for this ad, set by the SDK. */
    public Object adListener;
    /** The price of the bid this ad won, set by the SDK. */
    public double biddingPrice;

    public double ecpm;
    public String adSourceName;
    public int adSubType;
    public boolean customAdn;
    public String placementId;
    public String adSourceId;
    public int biddingType;

    public abstract boolean isAvailable();

    public abstract boolean isAdnReady();

    public abstract String getAdnRequestId();

    public abstract void notifyBidPrice(Map<String, Object> map);

    public abstract void setMediaExtra(Map<String, Object> extras);

    public MediationConstant.AdIsReadyStatus queryReadyStatus() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void showAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scene) {
    }

    public View obtainAdView() {
        return null;
    }

    public void dispatchClick() {
    }

    public void destroy() {
    }

    protected double getBiddingPrice() {
        return biddingPrice;
    }

    protected void setEcpm(double value) {
        ecpm = value;
    }

    protected void setAdSourceName(String value) {
        adSourceName = value;
    }

    protected void setAdSubType(int value) {
        adSubType = value;
    }

    protected void setCustomAdn(boolean value) {
        customAdn = value;
    }

    protected void setPlacementId(String value) {
        placementId = value;
    }

    protected void setAdSourceId(String value) {
        adSourceId = value;
    }

    protected void setBiddingType(int value) {
        biddingType = value;
    }
}
