/*
 * call records the code, its ValueSet and the calling thread while holding the monitor, then wakes
 * waiters, so a test can await calls made on another thread. It returns the table's answer cast to
 * the requested type, or null when no type is requested. A repeated code overwrites its entries in
 * sent and threads but is appended to calls again.
 */
package com.bytedance.msdk.core.ad.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Bridge playing the ad network: answers each call code from a table and records the calls. */
public class Network implements Bridge {

    public final Map<Integer, Object> answers = new HashMap<>();
    public final List<Integer> calls = new ArrayList<>();
    public final Map<Integer, ValueSet> sent = new HashMap<>();
    public final Map<Integer, Thread> threads = new HashMap<>();
    public ValueSet values;

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        synchronized (this) {
            calls.add(type);
            sent.put(type, valueSet);
            threads.put(type, Thread.currentThread());
            notifyAll();
        }
        return returnType == null ? null : returnType.cast(answers.get(type));
    }

    public synchronized void await(int type) throws InterruptedException {
        while (!calls.contains(type)) {
            // The loop alone ends the wait, once the code appears in calls; the 5 s timeout only
            // forces a re-check.
            wait(5000);
        }
    }

    public <T> T value(int type, int key, Class<T> kind) {
        // The code must already have been called, or sent.get gives null and this line throws
        // NullPointerException.
        return sent.get(type).objectValue(key, kind);
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
