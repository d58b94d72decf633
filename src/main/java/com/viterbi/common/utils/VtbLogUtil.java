/*
 * Thin wrapper that writes error-level messages to logcat.
 */
package com.viterbi.common.utils;

import android.util.Log;

public class VtbLogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
