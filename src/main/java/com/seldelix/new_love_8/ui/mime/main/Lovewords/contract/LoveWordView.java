/*
 * Lets the love-line presenter hand a loaded list to its screen; the implementation here calls it
 * only with a non-empty list.
 */
package com.seldelix.new_love_8.ui.mime.main.Lovewords.contract;

import com.seldelix.new_love_8.entitys.LoveWordEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface LoveWordView extends BaseView {

    void ListLoveData(List<LoveWordEntity> data);
}
