/*
 * Tests AdShowBridge against a Network fake in both directions. Its own methods become numbered
 * calls on the network, and numbered calls into the bridge become RewardVideoAd callbacks.
 * Building a bridge registers it on the network and reads the ecpm from the 40003 answer. With
 * thread switching, the ready query runs on another thread, and showAd waits for the main looper.
 */
package com.bytedance.msdk.core.ad.bridge.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.ad.listener.reward.RewardVideoAd;
import com.bytedance.msdk.api.reward.AdExtraProvider;
import com.bytedance.msdk.api.slot.AdInfo;
import com.bytedance.msdk.core.ad.bridge.Network;
import com.bytedance.msdk.core.strategy.AdStrategy;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediation.proto.value.builder.internal.impl.ValueSetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdShowBridgeTest {

    private final Network network = new Network();
    private final AdInitializer session = new AdInitializer();

    /**
     * Turns on bidding and win notify, sets the reward to 5 coin, and answers 40003 with 150
     * before construction, since the constructor reads it.
     */
    private AdShowBridge bridge() {
        session.strategy = new AdStrategy();
        session.strategy.biddingEnabled = true;
        session.strategy.winNotifyEnabled = true;
        session.adInfo = new AdInfo();
        session.adInfo.rewardName = "coin";
        session.adInfo.rewardAmount = 5f;
        network.answers.put(40003, 150);
        return new AdShowBridge(session, network);
    }

    @Test
    public void sendsInOrderAndHandsCallbacksToRewardVideoListener() {
        AdShowBridge bridge = bridge();
        // The Integer 150 from 40003 is held as the double 150.0.
        assertEquals(150.0, bridge.ecpm, 0);
        bridge.biddingPrice = 12.9;
        // The bidding price 12.9 goes out under 40013 as the Integer 12, cut toward zero.
        bridge.notifyBidPrice(null);
        bridge.setMediaExtra(Map.of("k", "v"));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        bridge.showAd(activity, null, "");
        bridge.destroy();
        // Construction sends 40009 and 40003, then 40013 and 40014 follow the bid and the extra;
        // showAd sends 40003, 40007 and 40008, and destroy ends with 40011.
        assertEquals(List.of(40009, 40003, 40013, 40014, 40003, 40007, 40008, 40011), network.calls);
        assertEquals(List.of(12, Map.of("k", "v"), 150, activity), List.of(network.value(40013, 50007, Integer.class),
                network.value(40014, 50010, Map.class), network.value(40007, 50007, Integer.class),
                network.value(40008, 50008, Activity.class)));

        List<Object> got = new ArrayList<>();
        bridge.adListener = new RewardVideoAd() {
            public void onAdClick() { got.add("click"); }
            public void onAdClosed() { got.add("close"); }
            public void onVideoComplete() { got.add("complete"); }
            public void onSkippedVideo() { got.add("skip"); }
            public void onRewardVerify(AdExtraProvider p) {
                got.addAll(List.of(p.getRewardName(), p.getRewardAmount(), p.getCustomData(), p.isRewardVerify()));
            }
        };
        Map<String, Object> extra = new HashMap<>(Map.of("id", 1));
        for (int code : new int[] {60002, 60004, 60005, 60006, 60007}) {
            // The codes map in order to click, close, complete, skip and reward verify; only 60007
            // reads the 50010 map, as the reward's custom data.
            bridge.call(code, ValueSetBuilder.create().putObject(50010, extra).build(), null);
        }
        extra.put("id", 2);
        // The map was changed to id 2 after the calls, yet id 1 is expected, so the custom data
        // must not share the caller's map.
        assertEquals(List.of("click", "close", "complete", "skip", "coin", 5f, Map.of("id", 1), true), got);
    }

    @Test
    public void threadSwitchAsksReadyOnWorkerAndShowsOnMainLooper() {
        session.threadSwitchEnabled = true;
        network.answers.put(40010, true);
        AdShowBridge bridge = bridge();
        assertEquals(AdIsReadyStatus.AD_IS_READY, bridge.queryReadyStatus());
        assertNotSame(Thread.currentThread(), network.threads.get(40010));
        network.answers.remove(40010);
        // 40010 is asked on another thread; true means ready, and no answer, null, means not
        // ready.
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, bridge.queryReadyStatus());

        network.calls.clear();
        bridge.showAd(null, null, "");
        // With thread switching, showAd posts its work to the main looper, so nothing is sent
        // until idle runs it, even with a null activity.
        assertEquals(List.of(), network.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(40003, 40007, 40008), network.calls);
    }
}
