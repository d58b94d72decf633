/*
 * The launcher's presenter contract; the activity calls proceed once privacy consent is settled.
 */
package com.seldelix.new_love_8.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter  extends BasePresenter{
    void proceed();
}
