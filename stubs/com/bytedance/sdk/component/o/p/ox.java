// Stand-in for the ad SDK's worker thread: a plain named thread that runs its runnable.
package com.bytedance.sdk.component.o.p;

public class ox extends Thread {
    public ox(Runnable runnable, String name) {
        super(runnable, name);
    }
}
