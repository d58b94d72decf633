/*
 * Callback through which the presenter delivers a parsed, non-empty list of HuaShuEntity items.
 */
package com.seldelix.new_love_8.ui.mime.main.one.contract;

import com.seldelix.new_love_8.entitys.HuaShuEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface HuaShuView extends BaseView {
    public void ListData(List<HuaShuEntity> list);
}
