/*
 * Tests the gesture trigger classes under Robolectric, moving the paused main looper's clock with
 * idle so timed triggers fire at known moments. Delayed and repeating triggers fill ${...}
 * placeholders from a host's data. The onAnimation variant animates a node found by id instead of
 * notifying. The slide and tap detectors are fed synthetic MotionEvents. Each firing appends its
 * config to the shared fired list, which the assertions check by count, order or identity.
 */
package app.gesture.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import app.gesture.sdk.core.interaction.TriggerConfig;
import app.gesture.sdk.core.interaction.TriggerListener;
import app.gesture.sdk.core.node.ActionHost;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TriggerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<TriggerConfig> fired = new ArrayList<>();
    /**
     * The source and target are ignored; only the config is kept, so assertions can tell which of
     * several configs fired.
     */
    private final TriggerListener listener = (config, source, target) -> fired.add(config);

    private static TriggerConfig config(String json) throws Exception {
        return new TriggerConfig(new JSONObject(json));
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs every task due by then;
     * successive calls add up, so idle(499) followed by idle(5000) reaches 5499 ms.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void delayedTriggerFiresOnceAfterTheResolvedDelay() throws Exception {
        ActionHost host = new ActionHost("root", null, new JSONObject("{delay: 500}"), null);
        DelayedTrigger trigger = new DelayedTrigger(context, config("{delay: '${delay}'}"), host);
        trigger.setListener(listener);
        trigger.start();
        // start runs twice, yet exactly one firing is expected at the end, so a second start must
        // not schedule another.
        trigger.start();
        // 499 ms is one short of the 500 ms resolved from the host's delay, so nothing has fired
        // yet.
        idle(499);
        assertEquals(0, fired.size());
        idle(5000);
        assertEquals(1, fired.size());
    }

    @Test
    public void delayedTriggerRunsTheAnimationOfTheNodeForOnAnimation() throws Exception {
        ActionHost root = new ActionHost("root", null, new JSONObject(), null);
        View view = new View(context);
        // logo sits under root through box, which has neither view nor data, so the nodeId lookup
        // has to reach past root's direct children; logo's own data supplies ${to}.
        new ActionHost("logo", view, new JSONObject("{to: 0.25}"), new ActionHost("box", null, null, root));
        DelayedTrigger trigger = new DelayedTrigger(context, config("{type: 'onAnimation', delay: '100', nodeId: 'logo',"
                + " animatorSet: {animators: [{property: 'alpha', values: ['1', '${to}'], duration: 200}]}}"), root);
        trigger.setListener(listener);
        trigger.start();
        idle(1000);
        // The 100 ms delay plus the 200 ms animation end well within 1000 ms, so alpha has reached
        // the resolved 0.25, and the listener gets no call for onAnimation.
        assertEquals(0.25f, view.getAlpha(), 0.001f);
        assertEquals(0, fired.size());
    }

    @Test
    public void repeatingTriggerRepeatsOnlyWhenRepeatIsSet() throws Exception {
        ActionHost host = new ActionHost("root", null, new JSONObject(), null);
        RepeatingTrigger once = new RepeatingTrigger(context, config("{interval: '100'}"), host);
        once.setListener(listener);
        once.start();
        // Without repeat the 100 ms interval fires once, even across 1000 ms.
        idle(1000);
        assertEquals(1, fired.size());

        RepeatingTrigger repeating = new RepeatingTrigger(context, config("{interval: '100', repeat: true}"), host);
        repeating.setListener(listener);
        repeating.start();
        idle(350);
        // With repeat, 350 ms covers the firings at 100, 200 and 300, which adds three to the one
        // already recorded.
        assertEquals(4, fired.size());
        repeating.cancel();
        // After cancel, another 1000 ms adds no firing.
        idle(1000);
        assertEquals(4, fired.size());
    }

    @Test
    public void slideDetectorFiresOnASlideFarEnoughTheConfiguredWay() throws Exception {
        TriggerConfig slide = config("{slideThreshold: 50, slideDirection: 'up'}");
        TriggerConfig tap = config("{}");
        SlideDetector detector = new SlideDetector(context, slide, tap, true);
        ActionHost host = new ActionHost("root", null, null, null);

        // Down at y 200 and up at y 300 moves 100 px down, the wrong way for 'up', and it is also
        // too long for a tap, so nothing fires and false is returned.
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 100, 200));
        assertFalse(detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 100, 300)));
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 100, 200));
        // The move from y 200 to y 160 is 40 px up, short of the 50 threshold.
        assertFalse(detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 100, 160)));
        // This CANCEL follows an UP with no new DOWN, so it fires nothing even though y 100 would
        // be far enough from the last down.
        assertFalse(detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_CANCEL, 100, 100)));
        assertEquals(0, fired.size());

        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 100, 200));
        // A CANCEL also ends a gesture: 80 px up from the down meets the threshold and fires
        // slide.
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_CANCEL, 100, 120));
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 100, 200));
        // A 5 px move counts as a tap and fires the tap config, which puts it second in fired.
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 105, 205));
        assertEquals(List.of(slide, tap), fired);

        // without a direction the straight-line distance counts: 30 and 40 give 50
        SlideDetector any = new SlideDetector(context, config("{slideThreshold: 50}"), false);
        any.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 0, 0));
        // A distance of exactly the threshold is enough to fire.
        any.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 30, 40));
        assertEquals(3, fired.size());

        // with one config a tap fires that config
        SlideDetector tapToo = new SlideDetector(context, slide, true);
        tapToo.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 0, 0));
        tapToo.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 0, 0));
        // Index 3 is the tap's firing, the fourth entry; assertSame shows that the very slide
        // config object was passed.
        assertSame(slide, fired.get(3));
    }

    @Test
    public void tapDetectorFiresOnATapAndNotAfterADrag() throws Exception {
        TapDetector detector = new TapDetector(context, config("{}"));
        ActionHost host = new ActionHost("root", null, null, null);

        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 50, 50));
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_MOVE, 70, 50));
        // The drag of 20 px in between stops a tap, even though the UP is back at the DOWN point.
        assertFalse(detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 50, 50)));
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 50, 50));
        // An UP 30 px from the DOWN is not a tap either.
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 50, 80));
        assertEquals(0, fired.size());

        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_DOWN, 50, 50));
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_MOVE, 55, 55));
        detector.onTouchEvent(listener, host, touch(MotionEvent.ACTION_UP, 55, 55));
        // A move of about 7 px, repeated at the UP, still counts as a tap.
        assertEquals(1, fired.size());
    }
}
