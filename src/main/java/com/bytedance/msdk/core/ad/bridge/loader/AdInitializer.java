/*
 * Runs the startup handshake between this ad session and its adn bridge. initAdn calls initSdk
 * either inline or through ThreadUtils.runAsync, depending on the session's thread-switch flag.
 * initSdk then makes four calls on adnBridge in a fixed order: location, device and app
 * parameters, config and "gdt" extras, and finally a LoaderBridge. The adn answers through that
 * LoaderBridge, which turns result codes 60000, 60003 and 60001 into the session's onAdLoaded,
 * onAdReady and onAdFailed. It also wraps the adn's returned Bridge in one shared AdShowBridge.
 */
package com.bytedance.msdk.core.ad.bridge.loader;

import mediation.proto.value.builder.internal.impl.ValueSetBuilder;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.ad.LocationInfo;
import com.bytedance.msdk.common.thread.ThreadUtils;
import com.bytedance.msdk.core.MediationCore;
import com.bytedance.msdk.core.mediation.adn.session.AdSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdInitializer extends AdSession {

    /**
     * 加载adn的四大部分参数
     */
    @Override
    protected void initAdn(final Context context) {
        if (isThreadSwitchEnabled()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    initSdk(context);
                }
            });
        } else {
            initSdk(context);
        }
    }

    /**
     * 加载adn的四大部分参数
     */
    private void initSdk(Context context) {
        // registerAdBridge runs last, so the adn has received the location, init and config calls
        // before it gets the callback object it answers through.
        reportLocation();
        reportDeviceInfo(context);
        reportGdtInfo();
        registerAdBridge();
    }

    /**
     * 上报adn的bridge
     */
    private void registerAdBridge() {
        // Like the other report methods, this does nothing when adnBridge is null, so the adn then
        // has no way to report results back to this session.
        if (adnBridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            // The LoaderBridge holds this session so the adn's replies can reach onAdLoaded,
            // onAdReady or onAdFailed.
            value.putObject(10004, new LoaderBridge(this));
            adnBridge.call(40002, value.build(), null);
        }
    }

    /**
     * 上报adn的gdt信息
     */
    private void reportGdtInfo() {
        if (adnBridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            value.putString(50003, adInfo.getAdnConfig());
            Map gdtData = adInfo.getExtraParams();
            if (gdtData != null) {
                // The "gdt" entry is sent only when extraParams exists and has a non-null value
                // for it. String.valueOf turns a value of any type into text.
                if (gdtData.get("gdt") != null) {
                    value.putString(50004, String.valueOf(gdtData.get("gdt")));
                }
            }
            adnBridge.call(40001, value.build(), null);
        }
    }

    /**
     * 上报adn的初始化参数
     */
    private void reportDeviceInfo(Context context) {
        if (adnBridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            // Sends the SDK version, the device info string, the strategy's app id and the Android
            // Context together in one call.
            value.putLong(50001, adInfo.getSdkVersion());
            value.putString(50002, getDeviceInfo());
            value.putString(50000, strategy.getAppId());
            value.putObject(10000, context);
            adnBridge.call(40000, value.build(), null);
        }
    }

    /**
     * 向adn上报位置信息
     */
    private void reportLocation() {
        // The map stays empty when the privacy config has no location, and then nothing is sent.
        Map location = new HashMap();
        LocationInfo locationInfo = MediationCore.getInstance().getPrivacyConfig().getLocation();
        if (locationInfo != null) {
            location.put("lng", String.valueOf(locationInfo.getLongitude()));
            location.put("lat", String.valueOf(locationInfo.getLatitude()));
            // The time is in whole seconds, truncated by integer division, so 12,999 ms gives
            // "12".
            location.put("loc_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        // The three entries are added together, so size is either 0 or 3, and this test is the
        // same as locationInfo being non-null.
        if (location.size() > 0) {
            ValueSetBuilder value = ValueSetBuilder.create();
            value.putObject(50010, location);
            if (adnBridge != null) {
                adnBridge.call(40025, value.build(), null);
            }
        }
    }

    //作用：响应adn的各项初始化、bridge的各种反馈。
    static class LoaderBridge implements Bridge {

        /**
         * showBridge is created at most once, and every later success callback hands out that same
         * adapter.
         */
        private AdSession session;
        private AdShowBridge showBridge;

        public LoaderBridge(AdSession adSession) {
            session = adSession;
        }

        private void createAdBridge(Bridge br) {
            // Only the first non-null Bridge is wrapped. If 60000 and then 60003 arrive, both
            // deliver the same AdShowBridge, even if the second call carries a different Bridge.
            if (showBridge == null && br != null) {
                showBridge = new AdShowBridge(session, br);
            }
        }

        @Override
        public <T> T call(int type, ValueSet valueset, Class<T> returnType) {
            // For 60000, the adn's ad Bridge under key 50005 is wrapped and passed to onAdLoaded
            // as a one-element list.
            if (type == 60000) {
                //数据配置完后返回上一层
                Bridge adBridge = valueset.objectValue(50005, Bridge.class);
                if (session != null) {
                    if (adBridge != null) {
                        createAdBridge(adBridge);
                        List<AdBaseAdapter> list = new ArrayList<>(1);
                        list.add(showBridge);
                        session.onAdLoaded(list);
                    } else {
                        // If key 50005 holds no Bridge, the session gets error code -999 instead
                        // of a load result.
                        session.onAdFailed(-999,"adn return data is null");
                    }
                }
            } else if (type == 60003) {
                // 60003 reads the same key as 60000 but reports through onAdReady with a null
                // second argument.
                Bridge adBridge = valueset.objectValue(50005, Bridge.class);
                if (session != null) {
                    if (adBridge != null) {
                        createAdBridge(adBridge);
                        session.onAdReady(showBridge, null);
                    } else {
                        session.onAdFailed(-999,"adn return data is null");
                    }
                }
            } else if (type == 60001) {
                if (session != null) {
                    Bridge adBridge = valueset.objectValue(50006, Bridge.class);
                    // For 60001, the Bridge under key 50006 is wrapped in AdRequestBridge to read
                    // the error code and message passed to onAdFailed.
                    AdRequestBridge result = new AdRequestBridge(adBridge);
                    session.onAdFailed(result.getErrorCode(), result.getErrorMessage());
                }
            }
            // Every code, including unknown ones, returns null whatever returnType asks for.
            return null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    }
}
