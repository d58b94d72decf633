/*
 * Feedback screen whose submit button only checks the text and shows a toast; this screen neither
 * sends nor stores the text.
 */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cmblt.jd.R;
import com.viterbi.common.utils.ToastUtils;

/**
 * A feedback text field; submitting empty text asks for some, otherwise it thanks the user and
 * closes.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces or newlines counts as empty and keeps
            // the screen open.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                ToastUtils.showShort("请输入反馈内容");
            } else {
                ToastUtils.showShort("感谢您的反馈");
                // Finishing right after the toast is fine because the toast uses the application
                // context, not this activity.
                finish();
            }
        });
    }
}
