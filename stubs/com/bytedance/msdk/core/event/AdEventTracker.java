// Stand-in for the mediation SDK's AdEventTracker (an ad service, not rebuilt): the SDK's event
// report, here only logged.
package com.bytedance.msdk.core.event;

import android.util.Log;

public class AdEventTracker {

    public static void track(String adUnitId) {
        Log.i("AdEventTracker", "skip " + adUnitId);
    }
}
