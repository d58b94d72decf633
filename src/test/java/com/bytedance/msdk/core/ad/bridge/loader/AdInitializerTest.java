/*
 * Tests AdInitializer.start against a Network fake. start sends numbered setup calls, and the last
 * one, 40002, carries under key 10004 a loader Bridge. The test then calls that loader as the
 * network would, passing in load results. The anonymous session subclass records each outcome in
 * results: a list for loaded ads, the adapter for a ready ad, and a code-and-message string for a
 * failure, so a test can check the exact sequence.
 */
package com.bytedance.msdk.core.ad.bridge.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.ad.LocationInfo;
import com.bytedance.msdk.api.slot.AdInfo;
import com.bytedance.msdk.core.MediationCore;
import com.bytedance.msdk.core.ad.bridge.Network;
import com.bytedance.msdk.core.strategy.AdStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mediation.proto.value.builder.internal.impl.ValueSetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdInitializerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Network network = new Network();
    private final List<Object> results = new ArrayList<>();
    private final AdInitializer session = new AdInitializer() {
        public void onAdLoaded(List<AdBaseAdapter> ads) { results.add(ads); }
        public void onAdReady(AdBaseAdapter ad, Map<String, Object> extra) { results.add(ad); }
        public void onAdFailed(int code, String message) { results.add(code + " " + message); }
    };

    /**
     * Sets the global privacy location, fills in strategy and ad info, starts the session, and
     * blocks until 40002 arrives, which may come from a worker thread. It returns the loader
     * bridge that came with that call.
     */
    private Bridge start(LocationInfo location) throws InterruptedException {
        MediationCore.getInstance().getPrivacyConfig().location = location;
        session.adnBridge = network;
        session.adInfo = new AdInfo();
        session.adInfo.adnConfig = "{}";
        session.adInfo.extraParams = Map.of("gdt", 7);
        session.adInfo.sdkVersion = 42L;
        session.strategy = new AdStrategy();
        session.strategy.appId = "app";
        session.start(context);
        network.await(40002);
        return network.value(40002, 10004, Bridge.class);
    }

    /**
     * Calls the loader with a one-key ValueSet and no expected return type.
     */
    private static void send(Bridge loader, int type, int key, Object value) {
        loader.call(type, ValueSetBuilder.create().putObject(key, value).build(), null);
    }

    @Test
    public void sendsSetupInOrderThenHandsLoadedAdToSession() throws InterruptedException {
        Bridge loader = start(new LocationInfo(31.5, 121.25));
        // 40025 is sent first here because a location is set; the second test, with no location,
        // sees only three calls.
        assertEquals(List.of(40025, 40000, 40001, 40002), network.calls);
        Map<?, ?> location = network.value(40025, 50010, Map.class);
        // The two coordinates reach the network as strings, 121.25 under lng and 31.5 under lat.
        assertEquals(List.of("121.25", "31.5"), List.of(location.get("lng"), location.get("lat")));
        // 40000 carries the sdk version as a Long, the app id and the context; 40001 carries the
        // adn config and the gdt extra param turned from 7 into the string "7".
        assertEquals(List.of(42L, "app", context, "{}", "7"), List.of(network.value(40000, 50001, Long.class),
                network.value(40000, 50000, String.class), network.value(40000, 10000, Context.class),
                network.value(40001, 50003, String.class), network.value(40001, 50004, String.class)));
        // Without thread switching, setup runs on the thread that called start.
        assertSame(Thread.currentThread(), network.threads.get(40002));

        Network ad = new Network();
        send(loader, 60000, 50005, ad);
        // A 60000 result with an ad bridge yields onAdLoaded with one AdShowBridge, the same
        // object the bridge registered on that ad's network through 40009 under key 50009.
        assertEquals(List.of(ad.value(40009, 50009, AdShowBridge.class)), results.get(0));
    }

    @Test
    public void threadSwitchSetsUpOnWorkerThenLoadResultsReachSession() throws InterruptedException {
        session.threadSwitchEnabled = true;
        Bridge loader = start(null);
        assertEquals(List.of(40000, 40001, 40002), network.calls);
        // With threadSwitchEnabled, setup runs on another thread, and with no location 40025 is
        // skipped.
        assertNotSame(Thread.currentThread(), network.threads.get(40000));
        Network ad = new Network();
        // 60003 with an ad bridge gives onAdReady with a new AdShowBridge rather than a list.
        send(loader, 60003, 50005, ad);
        send(loader, 60000, 50005, null);
        // 60000 and 60003 with no bridge each report -999 with the fixed message.
        send(loader, 60003, 50005, null);
        Network failure = new Network();
        failure.values = ValueSetBuilder.create().putInt(50011, 40020).putString(50012, "no fill").build();
        // A 60001 failure takes its code from key 50011 and its message from 50012 of the failure
        // bridge's values(); with no bridge it falls back to -999 again.
        send(loader, 60001, 50006, failure);
        send(loader, 60001, 50006, null);
        String missing = "-999 adn return data is null";
        assertEquals(List.of(ad.value(40009, 50009, AdShowBridge.class), missing, missing, "40020 no fill", missing),
                results);
    }
}
