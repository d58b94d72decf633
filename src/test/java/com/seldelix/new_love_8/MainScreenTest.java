/*
 * Robolectric tests for MainActivity. They check that the radio buttons and the four-page pager
 * stay in step both ways, that back must be pressed twice to exit, that the "my" tab's switch
 * survives a recreate, and where the entries on the "my" and third tabs lead. The started helper
 * clicks a view and returns the class name of the activity it started; tab gives the view of the
 * named fragment.
 */
package com.seldelix.new_love_8;

import static com.seldelix.new_love_8.AppTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.ui.mime.main.MainActivity;
import com.seldelix.new_love_8.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_love_8.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_love_8.ui.mime.main.three.ThreeDataActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * If the click starts nothing, getNextStartedActivity returns null and the helper throws.
     */
    private static String started(MainActivity activity, View entry) {
        entry.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void radioButtonsAndPagerFollowEachOther() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        activity.findViewById(R.id.rb_three).performClick();
        // rb_three selects page index 2. Setting index 3 the other way must check rb_my and
        // uncheck rb_three.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        // Drains the main looper so the pager's page-change handling has run before the buttons
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CompoundButton) activity.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.rb_three)).isChecked());
    }

    @Test
    public void backOnceHintsAndTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows a hint and keeps the activity open; the second finishes
        // it.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myTabKeepsItsSwitchAndOpensItsEntries() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View my = tab(controller.get(), MyMainFragment.class);
        CompoundButton personal = my.findViewById(R.id.st_gxh);
        // Records the starting state, so the test holds whichever default the switch has.
        boolean was = personal.isChecked();
        personal.performClick();
        // After the toggle, the ll_yinsi_setting row is GONE.
        assertEquals(View.GONE, my.findViewById(R.id.ll_yinsi_setting).getVisibility());

        // recreate destroys and rebuilds the activity, so the fragment view is looked up again on
        // the new activity rather than reused.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        my = tab(activity, MyMainFragment.class);
        assertEquals(!was, ((CompoundButton) my.findViewById(R.id.st_gxh)).isChecked());

        // The privacy and terms entries both open UserPrivacyOrAgreementActivity.
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), started(activity, my.findViewById(R.id.ll_mine_yinsi)));
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), started(activity, my.findViewById(R.id.ll_mine_tiaokuan)));
        assertEquals(AboutActivity.class.getName(), started(activity, my.findViewById(R.id.ll_mine_about_us)));
        assertEquals(FeedbackActivity.class.getName(), started(activity, my.findViewById(R.id.ll_mine_message)));
    }

    @Test
    public void thirdTabIconsOpenTheirDataType() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View three = tab(activity, ThreeMainFragment.class);
        // ic_scjd opens ThreeDataActivity, and ic_ltch passes 聊天场合 as its type extra.
        assertEquals(ThreeDataActivity.class.getName(), started(activity, three.findViewById(R.id.ic_scjd)));
        three.findViewById(R.id.ic_ltch).performClick();
        assertEquals("聊天场合", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }
}
