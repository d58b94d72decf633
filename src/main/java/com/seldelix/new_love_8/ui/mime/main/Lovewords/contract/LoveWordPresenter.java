/*
 * Declares the single action the love-line screen needs from its presenter: start loading the
 * list.
 */
package com.seldelix.new_love_8.ui.mime.main.Lovewords.contract;

import com.viterbi.common.base.BasePresenter;

public interface LoveWordPresenter extends BasePresenter {
    void loadLoveWords();
}
