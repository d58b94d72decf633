/*
 * Screen for one legal text: the "type" extra chooses agreement or privacy. That choice sets the
 * title, the owner line (formatted with the app and company names from extras) and which URL extra
 * the WebView loads.
 */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmblt.jd.R;

/**
 * Shows the user agreement or the privacy policy, as the "type" extra names, from its URL extra.
 */
public class UserPrivacyOrAgreementActivity extends Activity {

    /**
     * Its constant names are the values expected in the "type" extra.
     */
    public enum PRIVACY {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
        // Any type other than "agreement", including a missing extra, shows the privacy policy.
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        String appName = getIntent().getStringExtra("replayAppName");
        String companyName = getIntent().getStringExtra("replayCompanyName");
        ((TextView) findViewById(R.id.tv_title)).setText(agreement ? "用户协议" : "隐私政策");
        ((TextView) findViewById(R.id.tv_privacy_owner)).setText(getString(agreement ? R.string.agreement_owner : R.string.privacy_owner, appName, companyName));
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web_privacy)).loadUrl(getIntent().getStringExtra(agreement ? "app_terms" : "app_privacy"));
    }
}
