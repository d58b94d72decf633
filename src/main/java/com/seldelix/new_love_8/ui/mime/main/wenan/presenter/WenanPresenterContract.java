/*
 * Presenter operations the sentence screen may call; loading starts from loadDataUrl.
 */
package com.seldelix.new_love_8.ui.mime.main.wenan.presenter;

import com.viterbi.common.base.BasePresenter;

public interface WenanPresenterContract extends BasePresenter {

    /**
     * 获取文案数据地址
     */
    void loadDataUrl();

}
