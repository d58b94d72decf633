/*
 * Two load calls, each ending in its own ThreeDataView callback.
 */
package com.seldelix.new_love_8.ui.mime.main.three.contract;

import com.viterbi.common.base.BasePresenter;

public interface ThreeDataPresenterApi extends BasePresenter {
  public void loadStageData();
  public void loadOccasionData();
}
