package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad module's manager (an ad service, not rebuilt). Init completes at once, the
 * splash finishes at once, no ad is shown, showThenContinue continues at once, and the
 * personalised-recommendation switch is kept in preferences.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PREFS = "core_manager";
    private static final String KEY_PERSONAL = "personal_recommend";

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public interface OnContinueListener {
        void onContinue();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, InitCallback callback) {
        callback.onComplete();
    }

    /** Whether a splash ad is on screen; none ever is. */
    public boolean isShowing() {
        return false;
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public void showThenContinue(Activity activity, OnContinueListener listener) {
        listener.onContinue();
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showInDetailContainer(Activity activity, ViewGroup container) {
    }

    public void showOnOpen(Activity activity) {
    }

    public void showForPage(Activity activity, PageKeys page) {
    }

    public void showForActivity(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public boolean isPersonalRecommend(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONAL, true);
    }

    public void setPersonalRecommend(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONAL, enabled).apply();
    }
}
