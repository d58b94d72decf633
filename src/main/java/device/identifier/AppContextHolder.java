/*
 * Fetches the application context lazily through reflection on the framework's ActivityThread and
 * caches it in a process-wide singleton.
 */
package device.identifier;

import android.content.Context;

final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context context;

    static AppContextHolder getInstance() {
        return INSTANCE;
    }

    // The running application, taken from the process's ActivityThread
    Context getContext() {
        // A failed lookup leaves context null, so every later call tries again and may still
        // return null.
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
            }
        }
        return context;
    }
}
