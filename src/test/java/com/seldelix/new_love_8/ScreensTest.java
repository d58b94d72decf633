/*
 * Robolectric tests for shared screens and helpers. They check that the privacy page shows its
 * title and loads the given URL, that feedback refuses empty text and thanks the user otherwise,
 * and how the keyboard helpers and the permission-prompt map behave.
 */
package com.seldelix.new_love_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.common.App;
import com.seldelix.new_love_8.utils.JokerKeyboardUtil;
import com.seldelix.new_love_8.utils.VTBStringUtils;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void privacyPageShowsTheNamedPage() {
        // type is the enum constant's name, privacy. The page must title itself 隐私政策 and load the
        // URL passed as app_privacy into its WebView.
        Intent intent = new Intent().putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name())
                .putExtra("replayAppName", "CMBLY聊天").putExtra("app_privacy", App.PRIVACY_URL);
        Activity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(App.PRIVACY_URL, shadowOf((WebView) page.findViewById(R.id.web_privacy)).getLastLoadedUrl());
    }

    @Test
    public void feedbackAsksForTextThenThanks() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submit only shows a toast and keeps the screen open. A non-empty submit thanks
        // the user and finishes.
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("很好用");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void keyboardHelpersShowAndHideTheSoftInput() {
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.et_feedback);
        JokerKeyboardUtil.hideSoftInput(field);
        // hideSoftInput also stops the field from opening the keyboard on focus, which is what
        // this line asserts.
        assertFalse(field.getShowSoftInputOnFocus());

        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Makes the field the activity's current focus before the keyboard is shown and closed,
        // because closeSoftKeyboard is given only the activity.
        shadowOf(activity).setCurrentFocus(field);
        JokerKeyboardUtil.showSoftInput(field);
        assertTrue(shadowOf(input).isSoftInputVisible());
        VTBStringUtils.closeSoftKeyboard(activity);
        assertFalse(shadowOf(input).isSoftInputVisible());
        // The prompt map is keyed by permission name, and its storage entry begins with 存储权限.
        assertTrue(VTBStringUtils.getPersmissionsPrompt(activity).get(Manifest.permission.READ_EXTERNAL_STORAGE).startsWith("存储权限"));
    }
}
