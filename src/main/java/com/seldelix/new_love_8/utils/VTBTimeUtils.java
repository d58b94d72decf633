package com.seldelix.new_love_8.utils;

public class VTBTimeUtils {

    /**
     * The current time in milliseconds, used where a name must differ on each call.
     */
    public static long currentDateParserLong() {
        // Two calls within the same millisecond return the same value, so names built from it can
        // repeat.
        return System.currentTimeMillis();
    }
}
