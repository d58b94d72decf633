/*
 * Adapts one adn-supplied Bridge to the AdBaseAdapter API for a shown ad, and is itself a Bridge
 * the adn calls back. The constructor passes this object to the adn, then fills in the ecpm or the
 * source name, depending on the strategy. Each outgoing method makes one bridge.call with a
 * numeric code. When the session's thread-switch flag is on, one-way calls go through
 * ThreadUtils.runAsync or runOnUiThread. Queries go through ThreadUtils.submit, with a 500 ms wait
 * and a default value on timeout or error. Incoming codes 60002 to 60007 become RewardVideoAd
 * callbacks on adListener, and other codes are ignored.
 */
package com.bytedance.msdk.core.ad.bridge.loader;

import mediation.proto.value.builder.internal.impl.ValueSetBuilder;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.ad.listener.reward.RewardVideoAd;
import com.bytedance.msdk.api.reward.AdExtraProvider;
import com.bytedance.msdk.api.slot.AdInfo;
import com.bytedance.msdk.common.thread.ThreadUtils;
import com.bytedance.msdk.core.mediation.adn.session.AdSession;
import com.bytedance.msdk.core.strategy.AdStrategy;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * adn 与 msdk 的通信桥梁
 *
 */
public class AdShowBridge extends AdBaseAdapter implements Bridge {

    /**
     * config and adInfo are copied from the session once at construction, so later changes to the
     * session's fields are not seen here.
     */
    private AdStrategy config;
    private AdInfo adInfo;
    private Bridge bridge;
    private AdSession session;

    public AdShowBridge(AdSession s, Bridge br) {
        bridge = br;
        session = s;
        config = s.strategy;
        adInfo = s.adInfo;
        // Registration happens before the ecpm or name query, so the adn already holds this object
        // when it is first asked for a value.
        registerBridge();
        if (config != null) {
            // Bidding takes precedence: the source name is set only when bidding is off and the
            // SDK-name switch is on, and nothing is set when config is null.
            if (config.isBiddingEnabled()) {
                setEcpm(getEcpm());
            } else if (config.isSdkNameEnabled()) {
                setAdSourceName(getSdkName());
            }
        }
    }

    @Override
    public boolean isAvailable() {
        // Always true, whatever the adn reports. Adn readiness is checked separately by
        // queryReadyStatus and isAdnReady.
        return true;
    }

    @Override
    public MediationConstant.AdIsReadyStatus queryReadyStatus() {
        // With the thread switch on, the ready query runs through ThreadUtils.submit and the
        // caller waits at most 500 ms.
        if (session != null && session.isThreadSwitchEnabled()) {
            return getReadyStatusAsync();
        } else {
            return getReadyStatus();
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
        // The price is cast to int and captured in a final local before it is handed to the
        // runnable.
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
    public boolean isAdnReady() {
        if (bridge != null) {
            // Asks with code 40012, while queryReadyStatus asks with 40010, so the two readiness
            // answers can differ.
            return bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    @Override
    public void destroy() {
        // The base adapter is torn down first, then the adn is told with code 40011 on the calling
        // thread.
        super.destroy();
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }

    private void showAdInternal(Activity activity) {
        // When win notification is on, the adn's own priority is sent back as the win price before
        // the show request, always synchronously inside this method.
        if (config != null && config.isWinNotifyEnabled()) {
            sendBiddingPrice(getPriority());
        }
        sendShowAd(activity);
    }

    @Override
    public void showAd(Activity activity, TTAdConstant.RitScenes ritScenes, String s) {
        if (session != null && session.isThreadSwitchEnabled()) {
            // The show request, including any win-price call, is posted through
            // ThreadUtils.runOnUiThread when the thread switch is on.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAdInternal(activity);
                }
            });
        } else {
            showAdInternal(activity);
        }
    }

    @Override
    public String getAdnRequestId() {
        if (session != null && session.isThreadSwitchEnabled()) {
            // The async path can return null on timeout or error, whereas getRequestId never
            // returns null.
            return getRequestIdAsync();
        }
        return getRequestId();
    }

    @Override
    public void setMediaExtra(final Map<String, Object> extras) {
        if (config == null) {
            return;
        }
        if (!config.isBiddingEnabled()) {
            return;
        }
        // Extras are forwarded only when config exists, bidding is enabled and extras is non-null;
        // any failed check drops the call silently.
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
     * 同步获取获取ready参数
     */
    private MediationConstant.AdIsReadyStatus getReadyStatusAsync() {
        // Runs getReadyStatus through ThreadUtils.submit and waits up to 500 ms. A timeout,
        // interruption, exception or null result all count as AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> status = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return getReadyStatus();
            }
        });
        try {
            MediationConstant.AdIsReadyStatus readyStatus = status.get(500L, TimeUnit.MILLISECONDS);
            if (readyStatus != null) {
                return readyStatus;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    private void sendMediaExtra(Map<String, Object> extra) {
        if (bridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            // The extras map goes under key 50010, the same key the adn uses for reward extras in
            // call().
            value.putObject(50010, extra);
            bridge.call(40014, value.build(), Void.class);
        }
    }

    /**
     * Same 500 ms pattern as the ready query, falling back to 0 on timeout, error or null.
     */
    private int getPriorityAsync() {
        Future<Integer> future = ThreadUtils.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getPriority();
            }
        });
        try {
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

    private void sendPriority(int p) {
        if (bridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            // Uses code 40013, while sendBiddingPrice uses 40007. Both carry the int under key
            // 50007.
            value.putInt(50007, p);
            bridge.call(40013, value.build(), Void.class);
        }
    }

    /**
     * 获取sdk名称，同步方式
     */
    private String getSdkNameAsync() {
        Future<String> future = ThreadUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return queryAdSourceName();
            }
        });
        try {
            // A null name from the adn, a timeout or an error all become "".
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

    private String getSdkName() {
        if (session != null && session.isThreadSwitchEnabled()) {
            return getSdkNameAsync();
        } else {
            return queryAdSourceName();
        }
    }

    private MediationConstant.AdIsReadyStatus getReadyStatus() {
        // If bridge is null the check stops early, so the ready status is AD_IS_NOT_READY without
        // any adn call.
        if (bridge != null && bridge.call(40010, null, Boolean.class)) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    private String queryAdSourceName() {
        if (bridge == null) {
            return "";
        }
        // Whatever the adn returns is passed through, including null. Only getSdkNameAsync turns
        // null into "".
        return bridge.call(40004, null, String.class);
    }

    private void sendBiddingPrice(int price) {
        if (bridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            value.putInt(50007, price);
            bridge.call(40007, value.build(), null);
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
            // On timeout or any Throwable this returns null rather than "".
            return future.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getRequestId() {
        if (bridge != null) {
            // The id is read from the "request_id" entry of the map the adn returns for 40015. A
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

    private void sendShowAd(Activity act) {
        if (bridge != null) {
            ValueSetBuilder value = ValueSetBuilder.create();
            // The Activity is handed to the adn under key 50008 with code 40008.
            value.putObject(50008, act);
            bridge.call(40008, value.build(), null);
        }
    }

    private int getPriority() {
        if (bridge == null) {
            return 0;
        }
        // A value of -1 from the adn is mapped to 0, so 250 stays 250 and -1 becomes 0. Other
        // negative values pass through unchanged.
        int priority = bridge.call(40003, null, Integer.class);
        if (priority == -1) {
            return 0;
        } else {
            return priority;
        }
    }

    /**
     * Widens the int priority to a double, for example 250 becomes 250.0. A null bridge gives 0.0
     * without any thread hop.
     */
    private double getEcpm() {
        if (bridge == null) {
            return 0.00D;
        }
        if (session != null && session.isThreadSwitchEnabled()) {
            return getPriorityAsync();
        } else {
            return getPriority();
        }
    }

    private void registerBridge() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder value = ValueSetBuilder.create();
        // This adapter goes to the adn under key 50009 so the adn can later reach call() below.
        value.putObject(50009, this);
        bridge.call(40009, value.build(), null);
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no values of its own.
        return null;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {
        // Each reward code is ignored unless adListener is a RewardVideoAd.
        if (method == 60002) {
            if (adListener instanceof RewardVideoAd) {
                RewardVideoAd rewardVideoAd = (RewardVideoAd) adListener;
                rewardVideoAd.onAdClick();
            }
        } else if (method == 60004) {
            if (adListener instanceof RewardVideoAd) {
                RewardVideoAd rewardVideoAd = (RewardVideoAd) adListener;
                rewardVideoAd.onAdClosed();
            }
        } else if (method == 60005) {
            if (adListener instanceof RewardVideoAd) {
                RewardVideoAd rewardVideoAd = (RewardVideoAd) adListener;
                rewardVideoAd.onVideoComplete();
            }
        } else if (method == 60006) {
            if (adListener instanceof RewardVideoAd) {
                RewardVideoAd rewardVideoAd = (RewardVideoAd) adListener;
                rewardVideoAd.onSkippedVideo();
            }
        } else if (method == 60007) {
            // The extras are read before the listener check and copied into a new HashMap, so the
            // provider holds its own map, not the adn's.
            Map extraData = valueSet.objectValue(50010, Map.class);
            if (adListener instanceof RewardVideoAd) {
                Map extra = new HashMap();
                if (extraData != null) {
                    extra.putAll(extraData);
                }
                RewardVideoAd rewardVideoAd = (RewardVideoAd) adListener;
                // Reward amount and name come from adInfo, with 0.0f and "" when it is null.
                // isRewardVerify always reports true.
                AdExtraProvider provider = new AdExtraProvider() {
                    @Override
                    public float getRewardAmount() {
                        if (adInfo != null) {
                            return adInfo.getRewardAmount();
                        }
                        return 0.0f;
                    }

                    @Override
                    public String getRewardName() {
                        if (adInfo != null) {
                            return adInfo.getRewardName();
                        }
                        return "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return extra;
                    }

                    @Override
                    public boolean isRewardVerify() {
                        return true;
                    }
                };
                rewardVideoAd.onRewardVerify(provider);
            }
        }
        // Returns null for every method code.
        return null;
    }
}
