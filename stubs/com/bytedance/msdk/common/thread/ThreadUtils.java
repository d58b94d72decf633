// Stand-in for the mediation SDK's ThreadUtils (an ad service, not rebuilt): runs work on a
// worker thread or posts it to the main looper.
package com.bytedance.msdk.common.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadUtils {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "msdk-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static void runAsync(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return WORKERS.submit(callable);
    }

    /** Posts the work to the main looper, also when called from the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
