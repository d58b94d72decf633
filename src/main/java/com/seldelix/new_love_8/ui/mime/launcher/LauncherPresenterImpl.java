package com.seldelix.new_love_8.ui.mime.launcher;

/**
 * Nothing has to load before the main screen, so proceeding goes straight on to it.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        // Calls back at once on the caller's thread, with no delay or loading step.
        view.toMain();
    }
}
