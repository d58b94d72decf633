package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application base: one instance, and the list of live activities that exit closes.
 */
public class VTBApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before any activity is created, so getInstance and ToastUtils work
        // from the first screen on.
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Called once the user has agreed to the privacy terms. The third-party SDKs are stand-ins
     * here and start on their own first use, so there is nothing more to start.
     */
    public void initThirdSdk() {
    }

    /**
     * Finishes every activity of the app.
     */
    public void exit() {
        // Iterates over a copy, so the list can change while activities are being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Paired with the removal in onActivityDestroyed, so the list holds only activities that
        // are not yet destroyed.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
