/*
 * Settings tab. A switch mirrors and updates the personalised recommendation flag held by
 * CoreManager, and clickable rows open the privacy policy, the terms, the about page and the
 * feedback page. The permission-settings row is hidden in initView, so its click branch runs only
 * if that row is made visible again. Each resume calls CoreManager.showForPage with the MAIN_MY
 * key.
 */
package com.seldelix.new_love_8.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.common.App;
import com.seldelix.new_love_8.databinding.FraMainMyBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The stored state is applied before the listener is attached, so setting the initial
        // value does not write the preference back.
        binding.stGxh.setChecked(CoreManager.getInstance().isPersonalRecommend(getActivity()));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the new checked state straight through to CoreManager.
                if (isChecked) {
                    CoreManager.getInstance().setPersonalRecommend(getActivity(), true);
                } else {
                    CoreManager.getInstance().setPersonalRecommend(getActivity(), false);
                }
            }
        });
        // The row is gone from the layout, so its click case never fires while this stays in
        // place.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        // The intent is built only for the two document pages; the other rows use skipAct.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                JumpPermissionManagement jumpPermissionManagement = new JumpPermissionManagement(getActivity());
                jumpPermissionManagement.jumpPermissionPage();

                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The enum constant's name tells the shared activity which document to show:
                // privacy here, agreement in the terms branch.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例科技");//替换公司名称
                intent.putExtra("replayAppName", "CMBLY聊天");//替换app名称
                // Only the privacy branch sends the channel, and it passes the privacy address
                // where the terms branch passes the terms address.
                intent.putExtra("channelType", App.CHANNEL);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "CMBLY聊天");
                intent.putExtra("app_terms",App.TERMS_URL);
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().showForPage(getActivity(), PageKeys.MAIN_MY);
    }
}
