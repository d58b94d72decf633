/*
 * Receiver for HuDongPresenterImpl results: each method gets one non-empty parsed list, confession
 * or interaction.
 */
package com.seldelix.new_love_8.ui.mime.main.two.interaction;

import com.seldelix.new_love_8.entitys.HuDongEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface HuDongView extends BaseView {
    void ListBiaoBaiData(List<HuDongEntity> dataList);

    void ListHuDongData(List<HuDongEntity> dataList);
}
