/*
 * The view contract for the launcher; toMain starts CoreManager initialisation and then the
 * splash.
 */
package com.seldelix.new_love_8.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    public void toMain();
}
