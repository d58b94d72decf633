/*
 * Declares the presenter call that starts loading the HuaShu list.
 */
package com.seldelix.new_love_8.ui.mime.main.one.contract;

import com.viterbi.common.base.BasePresenter;

public interface HuaShuPresenterApi extends BasePresenter {
    public void loadData();
}
