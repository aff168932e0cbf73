package app.launcher.pager;

import android.view.View;

import com.lw.creativelauncher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Fades the all-apps layout in, and the dock seat out, as the dock panel slides open.
 */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final View seat;

    public PanelSlideListener(Launcher launcher, View seat) {
        this.launcher = launcher;
        this.seat = seat;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        launcher.allAppsLayout.setAlpha(slideOffset);
        seat.setAlpha(1.0f - slideOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
