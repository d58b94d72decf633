/*
 * View side of the ThreePresenterImpl flow; ListData receives each non-empty parsed list.
 */
package com.seldelix.new_love_8.ui.mime.main.three.contract.presenter;

import com.seldelix.new_love_8.entitys.ThreeEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface ThreeView extends BaseView {
    void ListData(List<ThreeEntity> dataList);
}
