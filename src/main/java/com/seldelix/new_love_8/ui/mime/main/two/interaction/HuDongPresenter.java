/*
 * Contract for loading the two HuDongEntity lists: confession data and interaction data.
 */
package com.seldelix.new_love_8.ui.mime.main.two.interaction;

import com.viterbi.common.base.BasePresenter;

public interface HuDongPresenter extends BasePresenter {
    void loadConfessionData();

    void loadInteractionData();
}
