/*
 * Robolectric tests for the launcher's consent dialog. On first launch, its two links open the
 * agreement and privacy pages. Agreeing starts MainActivity, finishes the launcher, and is
 * remembered, so a later launch goes straight to MainActivity with no dialog. Disagreeing finishes
 * without starting anything and leaves consent unrecorded, so the next launch asks again.
 * Robolectric resets app state between tests, so each test begins as a first launch.
 */
package com.seldelix.new_love_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_love_8.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAsksConsentThenLaterLaunchesGoStraightToMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Both links open the same page activity, told apart by the type extra: agreement or
        // privacy.
        dialog.findViewById(R.id.tv_xieyi).performClick();
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("agreement", page.getStringExtra("type"));
        dialog.findViewById(R.id.tv_yinsi).performClick();
        assertEquals("privacy", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));

        dialog.findViewById(R.id.tv_yes).performClick();
        // Drains the main looper after agreeing, before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Clears the recorded dialogs, so a null latest dialog proves the second launch opened
        // none.
        ShadowDialog.reset();
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingExitsWithoutConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(launcher.isFinishing());
        // Disagreeing must start no activity at all.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
