/*
 * Tests AdPresenterBridge's setup from a Network fake's answers, and its forwarding in both
 * directions. When built, the bridge reads the ad type, slot, source, price and source name from
 * numbered answers. It hands out the view the network answers with, and turns numbered callbacks
 * into FullScreenAd events.
 */
package com.bytedance.msdk.core.ad.bridge.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.bytedance.msdk.api.ad.listener.fullscreen.FullScreenAd;
import com.bytedance.msdk.api.slot.AdInfo;
import com.bytedance.msdk.core.ad.bridge.Network;
import com.bytedance.msdk.core.ad.bridge.loader.AdInitializer;
import com.bytedance.msdk.core.strategy.AdStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPresenterBridgeTest {

    private final Network network = new Network();
    private final AdInitializer session = new AdInitializer();

    private AdPresenterBridge bridge(int adType, boolean bidding) {
        session.strategy = new AdStrategy();
        session.strategy.biddingEnabled = bidding;
        session.strategy.sdkNameEnabled = true;
        session.strategy.winNotifyEnabled = true;
        session.adInfo = new AdInfo();
        // The ad type is answered under 40021, slot 40032, source 40033, price 88 under 40003 and
        // the source name under 40004; putAll overwrites the previous type on each call.
        network.answers.putAll(Map.of(40021, adType, 40032, "slot", 40033, "source", 40003, 88, 40004, "net"));
        return new AdPresenterBridge(session, network);
    }

    @Test
    public void setsUpFromNetworkGivesViewAndHandsOnCallbacks() {
        View view = new View(RuntimeEnvironment.getApplication());
        network.answers.put(40035, view);
        AdPresenterBridge bridge = bridge(2, true);
        assertSame(bridge, network.value(40009, 50009, AdPresenterBridge.class));
        // With bidding on, type 2 gives sub type 5 and bidding type 3, the price becomes 88.0, and
        // no source name is read.
        assertEquals(Arrays.asList(5, "slot", "source", 3, 88.0, null),
                Arrays.asList(bridge.adSubType, bridge.placementId, bridge.adSourceId, bridge.biddingType,
                        bridge.ecpm, bridge.adSourceName));
        network.calls.clear();
        assertSame(view, bridge.obtainAdView());
        bridge.dispatchClick();
        // After clearing, obtainAdView's calls come first, ending with 40035 for the view, and the
        // click sends 40034.
        assertEquals(Arrays.asList(40003, 40007, 40035, 40034), network.calls);

        List<String> got = new ArrayList<>();
        bridge.adListener = new FullScreenAd() {
            public void onAdShow(Map<String, Object> extra) { got.add("show"); }
            public void onAdClosed(Map<String, Object> extra) { got.add("close"); }
            public void onSkippedVideo() { got.add("skip"); }
        };
        for (int code : new int[] {60009, 60004, 60006, 60002}) {
            bridge.call(code, null, null);
        }
        bridge.destroy();
        // 60002 adds nothing because this listener records no click; 60009, 60004 and 60006 give
        // show, close and skip.
        assertEquals(Arrays.asList("show", "close", "skip"), got);
        // destroy's 40011 is the fifth call, after the four recorded since the clear.
        assertEquals(40011, (int) network.calls.get(4));
    }

    @Test
    public void subTypeFollowsAdTypeAndNameWithoutBidding() {
        int[] subTypes = new int[5];
        for (int type = 0; type < 5; type++) {
            network.calls.clear();
            AdPresenterBridge bridge = bridge(type, false);
            subTypes[type] = bridge.adSubType;
            assertEquals(type == 2, network.calls.contains(40022));
            assertEquals("net", bridge.adSourceName);
        }
        // Without bidding, only type 2 sends 40022 and gets sub type 5, type 3 gets 4, the rest
        // get 3, and the name comes from 40004 each time.
        assertEquals("[3, 3, 5, 4, 3]", Arrays.toString(subTypes));
    }
}
