package app.dial;

import android.view.View;

import clock.TimeUpdatable;
import widget.DialWidget;

/**
 * Delayed work of the dial widgets: 18 reloads the battery state, 19 is the clock's ticker, which
 * redraws and runs again a second later while the clock is attached, 20 reloads the time.
 */
public final class DialTask implements Runnable {
    public final View view;
    public final int kind;

    public DialTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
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
