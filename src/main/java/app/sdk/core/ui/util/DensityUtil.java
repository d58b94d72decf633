package app.sdk.core.ui.util;

import android.content.Context;

public final class DensityUtil {

    /**
     * Pixels to density-independent pixels, rounded; the sign is kept.
     */
    public static int pxToDp(Context context, float px) {
        // With density 2.0, 15 px gives 7.5, which rounds to 8 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
