/*
 * Callback the presenter uses to deliver the parsed sentence list, only when it is non-empty.
 */
package com.seldelix.new_love_8.ui.mime.main.wenan.presenter;

import com.seldelix.new_love_8.entitys.WenAnEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface WenanView extends BaseView {

    void ListLoveData(List<WenAnEntity> list);


}
