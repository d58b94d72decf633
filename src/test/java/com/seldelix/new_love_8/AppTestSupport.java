/*
 * waitFor repeatedly drains the paused main looper and tests a condition until it holds or 15 s of
 * wall-clock time pass, so work on real background threads gets time to post its results. The
 * lookups cast to the expected view types and throw ClassCastException or NullPointerException
 * when an id, fragment view or position is wrong.
 */
package com.seldelix.new_love_8;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_love_8.ui.mime.main.MainActivity;

import java.util.function.BooleanSupplier;

/**
 * Waits for the app's background work (requests, image loads) to reach the main thread, and
 * finds the views the tests look at.
 */
final class AppTestSupport {

    static void waitFor(BooleanSupplier condition) {
        // Real time is used, not looper time, because background threads run on the wall clock.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The 20 ms pause lets background threads progress between drains; the condition
                // is checked right after each drain.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    static View tab(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The first fragment of that type wins; its view is null if the view has not been
                // created.
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not created");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // A list with no adapter counts as having zero rows rather than failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // An exact 1080 px width and an unbounded height let the list lay out as many rows as it
        // holds, so a position below one screen still gets a view holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
