/*
 * Builds an AnimatorSet with no target from a JSON spec, resolving every keyframe value through
 * TemplateResolver against the host's data at parse time. AnimatorRunner later sets the view as
 * target and starts it, so templates are evaluated once per parse, not once per run.
 */
package app.gesture.sdk.core.interaction;

import app.gesture.sdk.core.node.ActionHost;
import app.gesture.sdk.core.template.TemplateResolver;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An animator set read from JSON: {"ordering": "together" or "sequentially", "animators":
 * [{"property": "alpha", "values": ["1", "${to}"], "duration": 300, "startDelay": 0}]}; each
 * value may be a template resolved against the host's data.
 */
public class AnimatorSpec {

    /**
     * Package-private so that AnimatorRunner can set its target and start it.
     */
    final AnimatorSet animatorSet;

    private AnimatorSpec(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public static AnimatorSpec parse(JSONObject json, ActionHost host) {
        // "animators", each item and each item's "values" must be present: the opt calls return
        // null when they are missing, and the loops below then throw NullPointerException.
        JSONArray items = json.optJSONArray("animators");
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONArray values = item.optJSONArray("values");
            float[] floats = new float[values.length()];
            for (int j = 0; j < floats.length; j++) {
                // Each resolved string must parse as a float: "${to}" with {"to": 0.5} gives
                // "0.5", which becomes 0.5f, while a template that evaluates to null gives "null"
                // and throws NumberFormatException.
                floats[j] = Float.parseFloat(TemplateResolver.resolve(values.optString(j), host.getData()));
            }
            // The target is null here; AnimatorRunner supplies the view later.
            ObjectAnimator animator = ObjectAnimator.ofFloat(null, item.optString("property"), floats);
            // Duration defaults to 300 ms when absent; start delay defaults to 0.
            animator.setDuration(item.optLong("duration", 300));
            animator.setStartDelay(item.optLong("startDelay"));
            animators.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Any ordering other than exactly "sequentially", a missing one included, plays every
        // animator together.
        if ("sequentially".equals(json.optString("ordering"))) {
            animatorSet.playSequentially(animators);
        } else {
            animatorSet.playTogether(animators);
        }
        return new AnimatorSpec(animatorSet);
    }
}
