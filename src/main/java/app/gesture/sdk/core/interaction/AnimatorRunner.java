package app.gesture.sdk.core.interaction;

import android.view.View;

/**
 * Runs a parsed animator set on a view.
 */
public class AnimatorRunner {

    private final View view;
    private final AnimatorSpec spec;

    public AnimatorRunner(View view, AnimatorSpec spec) {
        this.view = view;
        this.spec = spec;
    }

    public void run() {
        // The animators were built with no target; this binds them to the view.
        spec.animatorSet.setTarget(view);
        spec.animatorSet.start();
    }
}
