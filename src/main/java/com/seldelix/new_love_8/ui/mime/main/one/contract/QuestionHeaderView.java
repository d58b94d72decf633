/*
 * Receives the presenter's two lists, each only when non-empty. The two lists are delivered
 * independently of each other.
 */
package com.seldelix.new_love_8.ui.mime.main.one.contract;

import com.seldelix.new_love_8.entitys.HeaderEntity;
import com.seldelix.new_love_8.entitys.QuestionEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface QuestionHeaderView extends BaseView {
    public void ListQuestionData(List<QuestionEntity> list);
    public void ListHeaderData(List<HeaderEntity> list);
}
