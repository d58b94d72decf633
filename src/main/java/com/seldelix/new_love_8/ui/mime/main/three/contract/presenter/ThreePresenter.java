/*
 * Contract for the presenter that loads the list shown by ThreeView.
 */
package com.seldelix.new_love_8.ui.mime.main.three.contract.presenter;

import com.viterbi.common.base.BasePresenter;

public interface ThreePresenter extends BasePresenter {
    void loadData();
}
