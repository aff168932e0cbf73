package app.home;

import android.view.View;
import android.view.animation.Animation;

import com.lw.creativelauncher.Launcher;

/**
 * Chains the home page's intro: when the bottom arc has slid in (mode 0) the gauge grows, and
 * when the gauge has grown (mode 1) the battery ring, the date dial and the clock views follow.
 */
public final class PageAnimationListener implements Animation.AnimationListener {
    public final HomePageBuilder builder;
    public final int mode;

    public PageAnimationListener(HomePageBuilder builder, int mode) {
        this.builder = builder;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mode == 0) {
            builder.gaugeView.startAnimation(builder.angleScaleAnim);
            return;
        }
        builder.batteryView.startAnimation(builder.batteryUpAnim);
        builder.calendarView.startAnimation(builder.calendarDownAnim);
        builder.dialView.startAnimation(builder.circleUpShort);
        builder.clockView.startAnimation(builder.circleUpMid);
        ((View) Launcher.viewRegistry.clockText).startAnimation(builder.circleUpLong);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
