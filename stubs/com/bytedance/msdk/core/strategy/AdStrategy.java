// Stand-in for the mediation SDK's AdStrategy (an ad service, not rebuilt): the settings the SDK
// holds for an ad network.
package com.bytedance.msdk.core.strategy;

public class AdStrategy {

    public String appId;
    public boolean biddingEnabled;
    public boolean sdkNameEnabled;
    public boolean winNotifyEnabled;

    public String getAppId() {
        return appId;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    public boolean isSdkNameEnabled() {
        return sdkNameEnabled;
    }

    public boolean isWinNotifyEnabled() {
        return winNotifyEnabled;
    }
}
