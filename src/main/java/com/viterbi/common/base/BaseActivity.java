/*
 * Screen base: onCreate records the activity as mContext, then a subclass calls
 * setDataBindingLayout. That method sets the content view through data binding and only afterwards
 * runs initView and bindEvent, so both may use binding.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens: the layout is bound with data binding, then initView and bindEvent
 * run once the binding exists.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends FragmentActivity {
    protected VB binding;
    protected P presenter;
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Call this from the subclass's onCreate after super; binding stays null until then, and each
     * call runs initView and bindEvent once.
     */
    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    /**
     * The presenter is only stored; nothing here calls it or releases it.
     */
    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    public void skipAct(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtras(bundle));
    }

    public void hideLoadingDialog() {
    }

    public void networkstateChange(boolean isNetworkAvailable) {
    }
}
