/*
 * Starts loading both the question list and the header list.
 */
package com.seldelix.new_love_8.ui.mime.main.one.contract;

import com.viterbi.common.base.BasePresenter;

public interface QuestionHeaderPresenterApi extends BasePresenter {
   public void loadData();
}
