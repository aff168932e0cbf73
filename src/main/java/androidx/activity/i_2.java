package androidx.activity;

import android.view.View;

import app.dial.ClockView;
import clock.TimeUpdatable;
import widget.DialWidget;

/**
 * Delayed work of the dial widgets: 18 reloads the battery state, 19 is the clock's ticker, which
 * redraws and runs again a second later while the clock is attached, 20 reloads the time.
 */
public final class i_2 implements Runnable {
    public final View view;
    public final int n;

    public i_2(View view, int n) {
        this.view = view;
        this.n = n;
    }

    @Override
    public void run() {
        switch (n) {
            case 18:
                ((DialWidget) view).updateBatteryState();
                view.invalidate();
                return;
            case 19:
                ClockView clock = (ClockView) view;
                clock.invalidate();
                if (clock.attached) {
                    clock.handler.postDelayed(this, 1000L);
                }
                return;
            default:
                ((TimeUpdatable) view).updateTime();
                view.invalidate();
        }
    }
}
