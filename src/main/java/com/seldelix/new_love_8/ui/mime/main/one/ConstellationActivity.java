/*
 * Lets the user pick two constellations through ConstellationMenuPopup and opens
 * COnstellationShowActivity with their getName2 values. Both picks start as element 2 of
 * ConstellationRepository.getConstellations(), so pressing start before choosing sends the same
 * constellation twice. Each popup callback overwrites man or woman and updates the matching label.
 * The start button goes through CoreManager.showThenContinue before navigating.
 */
package com.seldelix.new_love_8.ui.mime.main.one;

import android.os.Bundle;
import android.view.View;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.common.ConstellationRepository;
import com.seldelix.new_love_8.constellation.popup.ConstellationMenuPopup;
import com.seldelix.new_love_8.databinding.ActivityConstellationBinding;
import com.seldelix.new_love_8.entitys.ConstellationDataEntity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.pop.PopupWindowBase;

public class ConstellationActivity extends BaseActivity<ActivityConstellationBinding, BasePresenter> {

    /**
     * One popup instance serves both pickers; only the callback passed to it differs.
     */
    private ConstellationMenuPopup pop;
    private ConstellationDataEntity man;
    private ConstellationDataEntity woman;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("星座配对");
        binding.include.tvTitle.setTextColor(getColor(R.color.white));
        binding.include.ivTitleBack.setImageResource(R.mipmap.ic_back_white);
        pop = new ConstellationMenuPopup(mContext);

        // These are the default selections. The tv01 and tv02 labels are not updated here, so they
        // show their layout text until the user picks.
        man = ConstellationRepository.getConstellations().get(2);
        woman = ConstellationRepository.getConstellations().get(2);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_01:
                pop.showConstellationMenu(v, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // The popup returns an Object, and this cast assumes it is a
                        // ConstellationDataEntity.
                        man = (ConstellationDataEntity) o;
                        binding.tv01.setText(man.getName());
                    }
                });
                break;
            case R.id.tv_02:
                pop.showConstellationMenu(v, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        woman = (ConstellationDataEntity) o;
                        binding.tv02.setText(woman.getName());
                    }
                });
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ic_start:
                // The bundle is built inside onContinue, so it uses whatever man and woman hold
                // when that callback runs.
                CoreManager.getInstance().showThenContinue(this, new CoreManager.OnContinueListener() {
                    @Override
                    public void onContinue() {
                        Bundle bundle = new Bundle();
                        // These keys must match the names COnstellationShowActivity reads in
                        // initView.
                        bundle.putString("manname",man.getName2());
                        bundle.putString("womanname",woman.getName2());
                        skipAct(COnstellationShowActivity.class,bundle);
                    }
                });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_constellation);
    }

}
