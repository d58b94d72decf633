/*
 * Receives the occasion list through ListChangHeData and the stage list through ListJieDuanData,
 * each only when non-empty.
 */
package com.seldelix.new_love_8.ui.mime.main.three.contract;

import com.seldelix.new_love_8.entitys.ThreeDataEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface ThreeDataView extends BaseView {
    public void ListChangHeData(List<ThreeDataEntity> list);
    public void ListJieDuanData(List<ThreeDataEntity> list);
}
