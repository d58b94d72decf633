/*
 * Adapts one adn-supplied Bridge to the AdBaseAdapter API for view-based ads whose listener is a
 * FullScreenAd, and is itself a Bridge the adn calls back. The constructor registers this object
 * with the adn, then reads the adn's ad type to choose a sub type. It then sets placement, source
 * id, bidding type and either ecpm or source name. obtainAdView can report a win price before
 * fetching the adn's View. Clicks and destroy notices are posted through
 * ThreadUtils.runOnUiThread, and priority, extras and id queries follow the same async and 500 ms
 * pattern when the session's thread-switch flag is on.
 */
package com.bytedance.msdk.core.ad.bridge.presenter;

import mediation.proto.value.builder.internal.impl.ValueSetBuilder;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.ad.listener.fullscreen.FullScreenAd;
import com.bytedance.msdk.api.slot.AdInfo;
import com.bytedance.msdk.common.thread.ThreadUtils;
import com.bytedance.msdk.core.event.AdEventTracker;
import com.bytedance.msdk.core.mediation.adn.session.AdSession;
import com.bytedance.msdk.core.strategy.AdStrategy;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AdPresenterBridge extends AdBaseAdapter implements Bridge {

    /**
     * config and adInfo are taken from the session once, when the object is built.
     */
    private Bridge bridge;
    private AdStrategy config;
    private AdInfo adInfo;
    private AdSession session;

    public AdPresenterBridge(AdSession adSession, Bridge brg) {
        bridge = brg;
        session = adSession;
        config = adSession.strategy;
        adInfo = adSession.adInfo;
        // Registration happens first, so every constructor query below reaches an adn that already
        // holds this object.
        registerBridge();
        // 按adn返回的广告类型设置子类型
        if (getAdType() == 2) {
            // The ad type maps as follows: 2 gives 5, 1 or 4 give 3, 3 gives 4, and anything else
            // gives 3. That includes 0 when bridge is null. Each else-if asks the adn again, so a
            // type-3 ad causes four 40021 calls.
            setAdSubType(5);
            // The 40022 start notice is sent only for ad type 2, and only during construction.
            notifyStart();
        } else if (getAdType() == 1 || getAdType() == 4) {
            setAdSubType(3);
        } else if (getAdType() == 3) {
            setAdSubType(4);
        } else {
            setAdSubType(3);
        }
        setCustomAdn(true);
        // The placement id and source id come from the adn via codes 40032 and 40033. This happens
        // synchronously even when the thread switch is on.
        setPlacementId(getPlacementId());
        setAdSourceId(getAdSourceId());
        // Bidding type is fixed at 3 for every ad this class wraps.
        setBiddingType(3);
        if (config != null) {
            if (config.isBiddingEnabled()) {
                // Bidding takes precedence over the source name, and neither is set when config is
                // null.
                setEcpm(getEcpm());
            } else if (config.isSdkNameEnabled()) {
                setAdSourceName(getAdSourceName());
            }
        }
    }

    @Override
    public boolean isAdnReady() {
        if (bridge != null) {
            return bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    @Override
    public View obtainAdView() {
        if (config != null && config.isWinNotifyEnabled()) {
            // The win price is sent synchronously before the View is fetched, so the adn hears
            // about the win first.
            sendWinPrice(getSdkPriority());
        }
        return getAdView();
    }

    @Override
    public boolean isAvailable() {
        // Uses the same 40012 query as isAdnReady, so both methods always agree.
        return isReady();
    }

    @Override
    public String getAdnRequestId() {
        if (session != null && session.isThreadSwitchEnabled()) {
            // The async path may return null on timeout or error, while the direct path returns
            // "".
            return getRequestIdAsync();
        }
        return getRequestId();
    }

    @Override
    public void dispatchClick() {
        if (session != null && session.isThreadSwitchEnabled()) {
            // With the thread switch on, the click is forwarded later on the UI thread rather than
            // before this method returns.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyClick();
                }
            });
        } else {
            notifyClick();
        }
    }

    @Override
    public void destroy() {
        // The base adapter is torn down at once, while the adn's 40011 notice may run later when
        // posted to the UI thread.
        super.destroy();
        if (session != null && session.isThreadSwitchEnabled()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDestroy();
                }
            });
        } else {
            notifyDestroy();
        }
    }

    @Override
    public void notifyBidPrice(Map<String, Object> map) {
        if (config == null) {
            return;
        }
        if (!config.isBiddingEnabled()) {
            return;
        }
        // The bidding price is cast to int and captured in a final local before any thread hop.
        final int priority = (int) getBiddingPrice();
        if (session != null && session.isThreadSwitchEnabled()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    sendPriority(priority);
                }
            });
        } else {
            sendPriority(priority);
        }
    }

    @Override
    public void setMediaExtra(final Map<String, Object> extras) {
        if (config == null) {
            return;
        }
        if (!config.isBiddingEnabled()) {
            return;
        }
        if (extras == null) {
            return;
        }
        if (session != null && session.isThreadSwitchEnabled()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    sendMediaExtra(extras);
                }
            });
        } else {
            sendMediaExtra(extras);
        }
    }

    /**
     * 提供给下游的回调
     * @param method    api
     * @param valueSet  参数
     * @param returnType    返回值
     */
    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {
        // Only codes 60009, 60004 and 60006 are handled, and only when adListener is a
        // FullScreenAd. Any other code is ignored and null is returned.
        if (method == 60009) {
            if (adListener instanceof FullScreenAd) {
                FullScreenAd fullScreenAd = (FullScreenAd) adListener;
                // The show and close callbacks are passed null as their argument.
                fullScreenAd.onAdShow(null);
            }
        } else if (method == 60004) {
            if (adListener instanceof FullScreenAd) {
                FullScreenAd fullScreenAd = (FullScreenAd) adListener;
                fullScreenAd.onAdClosed(null);
            }
        } else if (method == 60006) {
            if (adListener instanceof FullScreenAd) {
                // The skip is tracked under the ad unit id before the listener hears about it, and
                // only when adInfo is present.
                if (adInfo != null) {
                    AdEventTracker.track(adInfo.getAdUnitId());
                }
                FullScreenAd fullScreenAd = (FullScreenAd) adListener;
                fullScreenAd.onSkippedVideo();
            }
        }
        return null;
    }

    private void sendMediaExtra(Map<String, Object> extra) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            // Extras go under key 50010 with code 40014, the same as in AdShowBridge.
            valueSet.putObject(50010, extra);
            bridge.call(40014, valueSet.build(), Void.class);
        }
    }

    private void sendWinPrice(int price) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putInt(50007, price);
            bridge.call(40007, valueSet.build(), null);
        }
    }

    private void notifyStart() {
        if (bridge != null) {
            // Takes no arguments. It is sent only from the constructor for ad type 2.
            bridge.call(40022, null, Void.class);
        }
    }

    private void notifyClick() {
        if (bridge != null) {
            bridge.call(40034, null, Void.class);
        }
    }

    private String getPlacementId() {
        if (bridge == null) {
            return "";
        }
        return bridge.call(40032, null, String.class);
    }

    private String getAdSourceId() {
        if (bridge == null) {
            return "";
        }
        return bridge.call(40033, null, String.class);
    }

    private int getAdType() {
        if (bridge != null) {
            // A null bridge gives type 0, which the constructor maps to sub type 3.
            return bridge.call(40021, null, Integer.class);
        }
        return 0;
    }

    private void notifyDestroy() {
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }

    private View getAdView() {
        if (bridge != null) {
            // Returns null when there is no bridge, or whatever View the adn supplies for code
            // 40035.
            return bridge.call(40035, null, View.class);
        }
        return null;
    }

    private String queryAdSourceName() {
        if (bridge == null) {
            return "";
        }
        // The adn's value is passed through unchanged, including null. Only the async wrapper
        // turns null into "".
        return bridge.call(40004, null, String.class);
    }

    private double getEcpm() {
        if (bridge == null) {
            return 0.00D;
        }
        // The int priority is widened to a double. With the thread switch on, a timeout yields
        // 0.0.
        if (session != null && session.isThreadSwitchEnabled()) {
            return getPriorityAsync();
        } else {
            return getSdkPriority();
        }
    }

    private String getAdSourceName() {
        if (session != null && session.isThreadSwitchEnabled()) {
            return getAdSourceNameAsync();
        } else {
            return queryAdSourceName();
        }
    }

    private void sendPriority(int priority) {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putInt(50007, priority);
            // Uses code 40013 for the bid price; the win price in sendWinPrice uses 40007 with the
            // same key 50007.
            bridge.call(40013, valueSet.build(), Void.class);
        }
    }

    private int getPriorityAsync() {
        Future<Integer> future = ThreadUtils.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getSdkPriority();
            }
        });
        try {
            // Waits at most 500 ms. A timeout, error or null result gives priority 0.
            Integer priority = future.get(500L, TimeUnit.MILLISECONDS);
            if (priority != null) {
                return priority;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private String getAdSourceNameAsync() {
        Future<String> future = ThreadUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return queryAdSourceName();
            }
        });
        try {
            // A null name, a timeout or an error all become "".
            String value = future.get(500L, TimeUnit.MILLISECONDS);
            if (value != null) {
                return value;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 同步方式获取参数
     */
    private String getRequestIdAsync() {
        Future<String> future = ThreadUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId();
            }
        });
        try {
            // Returns null, not "", when the wait fails or times out.
            return future.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getRequestId() {
        if (bridge != null) {
            // The id is the "request_id" entry of the adn's map, converted with toString. A
            // missing map or entry gives "".
            Map map = bridge.call(40015, null, Map.class);
            if (map != null) {
                Object value = map.get("request_id");
                if (value != null) {
                    return value.toString();
                }
            }
        }
        return "";
    }

    private int getSdkPriority() {
        if (bridge == null) {
            return 0;
        }
        // A priority of -1 from the adn becomes 0, for example -1 gives 0 and 300 stays 300.
        int priority = bridge.call(40003, null, Integer.class);
        if (priority == -1) {
            return 0;
        } else {
            return priority;
        }
    }

    private boolean isReady() {
        if (bridge != null) {
            return bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    private void registerBridge() {
        if (bridge != null) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            // Passes this adapter under key 50009 so the adn's callbacks reach call() above.
            valueSet.putObject(50009, this);
            bridge.call(40009, valueSet.build(), null);
        }
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no values of its own.
        return null;
    }


}
