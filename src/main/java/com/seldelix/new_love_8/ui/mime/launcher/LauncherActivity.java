/*
 * The launch screen. onCreate binds the layout, creates the presenter and checks whether privacy
 * consent is already stored. Without consent, a dialog either starts the third-party SDKs and
 * continues, or exits the app; with consent, the activity goes straight to presenter.proceed.
 * toMain, the view callback, initialises CoreManager for App.CHANNEL, and only after that finishes
 * does start show the splash in the container. The splash callback then opens MainActivity and
 * finishes this activity. While the splash is showing, the masker view swallows touches.
 */
package com.seldelix.new_love_8.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.common.App;
import com.seldelix.new_love_8.databinding.ActivityLauncherBinding;
import com.seldelix.new_love_8.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // 开屏展示期间拦截触摸事件
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch while CoreManager reports the splash as
                // showing. Otherwise touches pass through to the views below.
                if (CoreManager.getInstance().isShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // This runs last in onCreate because both branches can reach presenter.proceed, which
        // needs the presenter created on the line above.
        permissionsCheck();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // start is called only from onComplete, so the splash cannot appear before CoreManager has
        // finished initialising for this channel.
        CoreManager.getInstance().init(this, App.CHANNEL, new CoreManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });

    }


    private void permissionsCheck() {
        // Consent is read from SharedPreferences, so after the user accepts once, later launches
        // skip the dialog.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }


    private void start() {
        // The splash is drawn into binding.container, which must exist in the bound layout.
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing here removes the launcher from the back stack, so pressing back in
                // MainActivity does not return to the splash.
                finish();
            }
        });
    }


    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                //同意后初始化三方sdk并继续启动流程
                VTBApplication.getInstance().initThirdSdk();
                // The SDKs are initialised before proceed so that the launch flow runs with them
                // ready. The consent flag is written only after proceed returns.
                presenter.proceed();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining closes the whole application, because the launch flow cannot continue
                // without consent.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The type extra picks which document UserPrivacyOrAgreementActivity shows; this
                // branch sends the agreement name together with the terms URL.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "CMBLY聊天");
                intent.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent);

            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy branch also sends the channel and the privacy URL, where the
                // agreement branch sends only the terms URL.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "CMBLY聊天");
                intent.putExtra("channelType", App.CHANNEL);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);

            }
        });
        // The dialog is skipped if the activity is already finishing, because a dialog cannot
        // attach to a window that is being torn down.
        if (!mContext.isFinishing())
            dialog.show();
    }

}
