/*
 * Declares a factory that builds a trigger handle with start, cancel and progress calls, whose
 * listener receives int values.
 */
package app.gesture.trigger;

import android.content.Context;

@Deprecated
public interface TriggerFactory {

    TriggerHandle create(Context context);

    interface TriggerHandle {
        void start();

        void cancel();

        void setProgress(float progress);

        void setListener(ValueListener valueListener);
    }

    // 值监听
    interface ValueListener {
        void onValue(int value);
    }

}
