package app.launcher.pager;

import com.lw.creativelauncher.Launcher;

import util.ActionBase;

/**
 * The gestures on a launcher page (owner: the pager adapter, or the launcher for the dock page)
 * go to Launcher.handleGesture.
 */
public final class PageTouchListener extends ActionBase {
    public final Object owner;
    public final Launcher launcher;
    public final int mode;

    public PageTouchListener(Object owner, Launcher launcher, int mode) {
        super(launcher);
        this.owner = owner;
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public void onSwipeRight() {
        launcher.handleGesture(1);
    }

    @Override
    public void onSwipeLeft() {
        launcher.handleGesture(2);
    }

    @Override
    public void onLongPress() {
        launcher.handleGesture(3);
    }

    @Override
    public void onSwipeUp() {
        launcher.handleGesture(4);
    }

    @Override
    public void onSwipeDown() {
        launcher.handleGesture(5);
    }
}
