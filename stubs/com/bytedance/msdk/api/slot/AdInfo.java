// Stand-in for the mediation SDK's AdInfo (an ad service, not rebuilt): what the SDK knows of the
// ad slot and the ad network it loads from.
package com.bytedance.msdk.api.slot;

import java.util.Map;

public class AdInfo {

    public String adUnitId;
    public String adnConfig;
    public Map<String, Object> extraParams;
    public long sdkVersion;
    public String rewardName;
    public float rewardAmount;

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdnConfig() {
        return adnConfig;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public long getSdkVersion() {
        return sdkVersion;
    }

    public String getRewardName() {
        return rewardName;
    }

    public float getRewardAmount() {
        return rewardAmount;
    }
}
