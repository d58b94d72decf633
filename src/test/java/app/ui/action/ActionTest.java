/*
 * Tests BaseAction.ActionFactory and the actions it builds. The descriptor's name and type pick
 * the class, and each action reports through its listener with its name and the data object given
 * at creation. Tap and swipe are driven by DOWN/UP events passed to perform, the timer by the
 * paused main looper's clock, and custom actions through the host's action store, where a
 * registration delivers the result later.
 */
package app.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.gesture.sdk.core.node.ActionHost;
import app.sdk.core.ui.action.CustomEvents.ActionFallback;
import app.sdk.core.ui.action.CustomEvents.ActionRegistration;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ActionHost host = new ActionHost("root", null, null, null);
    private final List<String> fired = new ArrayList<>();

    private BaseAction create(String descriptor) throws Exception {
        BaseAction action = BaseAction.ActionFactory.create(context, host, new JSONObject("{id: 7}"), new JSONObject(descriptor));
        // Each firing is recorded as the name followed by the data's id; create always passes id
        // 7, so a tap reads tap7.
        action.setListener((target, name, data) -> fired.add(name + data.optInt("id")));
        return action;
    }

    /**
     * Only the UP event's result is returned; the DOWN's result is dropped.
     */
    private static boolean touch(BaseAction action, float x0, float y0, float x1, float y1) {
        action.perform(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        return action.perform(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void createBuildsTheActionNamedInTheDescriptor() throws Exception {
        assertTrue(create("{name: 'tap'}") instanceof TapAction);
        assertTrue(create("{name: 'swipe'}") instanceof SwipeAction);
        assertTrue(create("{name: 'timer'}") instanceof TimerAction);
        assertTrue(create("{name: 'share', type: 'custom'}") instanceof CustomAction);
        // An unknown name gives null, and so does a null data object even when the name is known.
        assertNull(BaseAction.ActionFactory.create(context, host, new JSONObject(), new JSONObject("{name: 'none'}")));
        assertNull(BaseAction.ActionFactory.create(context, host, null, new JSONObject("{name: 'tap'}")));
    }

    @Test
    public void tapFiresOnATapAndNotAfterAMove() throws Exception {
        BaseAction tap = create("{name: 'tap'}");
        tap.perform(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tap.perform(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 10, 0));
        // A 30 px move between DOWN and UP cancels the tap even though the UP returns to the
        // start.
        assertFalse(tap.perform(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0)));
        // A move of about 14 px, from 10,10 to 20,20, still counts as a tap, and perform returns
        // true.
        assertTrue(touch(tap, 10, 10, 20, 20));
        assertEquals(List.of("tap7"), fired);
    }

    @Test
    public void swipeFiresFarEnoughTheConfiguredWay() throws Exception {
        BaseAction left = create("{name: 'swipe', params: {direction: 'left', distance: '40'}}");
        // With direction left and distance 40, 100 px to the right fails, 30 px left is too short,
        // and 50 px left fires.
        assertFalse(touch(left, 200, 100, 300, 100));
        assertFalse(touch(left, 200, 100, 170, 100));
        assertTrue(touch(left, 200, 100, 150, 100));
        // without a direction the straight-line distance counts: 30 and 40 give 50
        BaseAction any = create("{name: 'swipe', params: {distance: '50'}}");
        // 30 and 39 give about 49.2, just under 50.
        assertFalse(touch(any, 0, 0, 30, 39));
        assertTrue(touch(any, 0, 0, 30, 40));
        assertEquals(List.of("swipe7", "swipe7"), fired);
    }

    @Test
    public void timerFiresLoopTimesOrForeverWithoutALoop() throws Exception {
        create("{name: 'timer', params: {duration: '100', loop: '3'}}").perform();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // loop 3 caps the 100 ms timer at three firings, however long the clock runs.
        assertEquals(3, fired.size());

        fired.clear();
        create("{name: 'timer', params: {duration: '100'}}").perform();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1050));
        // Without a loop the timer keeps going: 1050 ms holds ten 100 ms periods.
        assertEquals(10, fired.size());
    }

    @Test
    public void customGetsItsResultThroughTheActionStore() throws Exception {
        ActionRegistration registration = new ActionRegistration();
        host.getActionStore().put("share", registration);
        // perform on a custom action returns false at once; the listener fires only when the
        // registration stored under the action's name gets onResult.
        assertFalse(create("{name: 'share', type: 'custom'}").perform());
        registration.onResult("done");
        assertEquals(List.of("share7"), fired);

        create("{name: 'later', type: 'custom'}").perform();
        // With nothing stored under later, perform leaves an ActionFallback under that name.
        assertTrue(host.getActionStore().get("later") instanceof ActionFallback);
    }
}
