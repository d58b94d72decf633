// Stand-in for the mediation SDK's AdSession (an ad service, not rebuilt): one load from one ad
// network. start() runs the network's setup as the SDK would; the results arrive at onAdLoaded,
// onAdReady and onAdFailed, where the SDK would hand them to the app.
package com.bytedance.msdk.core.mediation.adn.session;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.slot.AdInfo;
import com.bytedance.msdk.core.strategy.AdStrategy;

import java.util.List;
import java.util.Map;

public abstract class AdSession {

    /** The ad network's side of the bridge. */
    public Bridge adnBridge;
    public AdInfo adInfo;
    public AdStrategy strategy;
    public boolean threadSwitchEnabled;

    public void start(Context context) {
        initAdn(context);
    }

    protected abstract void initAdn(Context context);

    public boolean isThreadSwitchEnabled() {
        return threadSwitchEnabled;
    }

    protected String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.SDK_INT;
    }

    public void onAdLoaded(List<AdBaseAdapter> ads) {
    }

    public void onAdReady(AdBaseAdapter ad, Map<String, Object> extra) {
    }

    public void onAdFailed(int code, String message) {
    }
}
