/*
 * Robolectric tests for the sign-pairing flow. ConstellationActivity lets the user pick one sign
 * per side from a popup list, then starts COnstellationShowActivity with both names, and that
 * screen fills its text views from the stored row for the pair. The choose helper drives one popup
 * per side, and show builds the result screen from either the captured intent or a hand-made one.
 * The second test passes the same two signs in reverse order and expects the layout's placeholder
 * texts, so the lookup depends on which name comes first.
 */
package com.seldelix.new_love_8;

import static com.seldelix.new_love_8.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.ui.mime.main.one.COnstellationShowActivity;
import com.seldelix.new_love_8.ui.mime.main.one.ConstellationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstellationTest {

    /**
     * side is a view id, not an index: clicking it opens that side's popup. The helper then taps
     * the row at position, checks the row's label, and checks that the same name ends up in the
     * side view.
     */
    private static void choose(Activity activity, int side, int position, String name) {
        activity.findViewById(side).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Drains pending main-looper work so the list has laid out its rows before a view holder
        // is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pop.getContentView().findViewById(R.id.rv_constellation);
        // The popup always lists 12 signs; in the first test, position 0 is 白羊座 and position 4 is
        // 狮子座.
        assertEquals(12, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_01)).getText().toString());
        row.performClick();
        // Tapping a row must close the popup as well as set the name.
        assertFalse(pop.isShowing());
        assertEquals(name, text(activity, side));
    }

    /**
     * setup runs the activity through create, start and resume, so its views are filled before the
     * caller reads them.
     */
    private static COnstellationShowActivity show(Intent intent) {
        return Robolectric.buildActivity(COnstellationShowActivity.class, intent).setup().get();
    }

    @Test
    public void choosesTwoSignsAndShowsTheirPairingFromTheDatabase() {
        ConstellationActivity activity = Robolectric.buildActivity(ConstellationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        choose(activity, R.id.tv_01, 0, "白羊座");
        choose(activity, R.id.tv_02, 4, "狮子座");

        // The extras carry the names without the trailing 座: 白羊座 is sent as 白羊 and 狮子座 as 狮子.
        activity.findViewById(R.id.ic_start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(COnstellationShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("白羊", next.getStringExtra("manname"));
        assertEquals("狮子", next.getStringExtra("womanname"));

        // Building the result screen from the captured intent shows exactly what the first screen
        // would open.
        COnstellationShowActivity result = show(next);
        assertEquals("配对指数：90%", text(result, R.id.tv_05));
        assertEquals("火象星座的默契，彼此欣赏。", text(result, R.id.tv_06));
        assertEquals("★★★★★", text(result, R.id.tv_07));
        assertEquals("★★★★", text(result, R.id.tv_08));
        assertEquals("测评结果：热情碰上热情，行动力满分。", text(result, R.id.tv_09));
        assertEquals("白羊的直率和狮子的大方相互吸引，一起冒险会让感情升温。", text(result, R.id.tv_10));
        assertEquals("两个人都想做主，遇事先商量。", text(result, R.id.tv_11));
    }

    @Test
    public void pairWithoutRowsKeepsTheLayoutDefaults() {
        // This is 白羊 and 狮子 in reverse order. The first test shows that 白羊/狮子 has a row, so the
        // placeholders here come from the order alone.
        COnstellationShowActivity result = show(new Intent(RuntimeEnvironment.getApplication(), COnstellationShowActivity.class)
                .putExtra("manname", "狮子").putExtra("womanname", "白羊"));
        assertEquals("配对指数：暂无", text(result, R.id.tv_05));
        assertEquals("暂无", text(result, R.id.tv_07));
        assertEquals("测评结果：暂无", text(result, R.id.tv_09));
        assertEquals("暂无数据", text(result, R.id.tv_10));
        assertEquals("暂无数据", text(result, R.id.tv_11));
    }
}
