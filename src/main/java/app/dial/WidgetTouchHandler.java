/*
 * Routes touch and gesture callbacks from one dial widget, chosen by kind (0 battery, 1 date, 2
 * clock, any other value a text clock), to launcher actions. Swipes and long press map to fixed
 * handleGesture codes that are the same for every kind, and onBind announces the widget by name
 * with a BIND_VIEW event. Taps act only on ACTION_DOWN: the touch point is written into a field of
 * the widget view and tested against rectangles scaled from width and height. A hit opens either
 * an app package the user stored in preferences or a built-in battery, calendar or alarm screen.
 */
package app.dial;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import util.ActionBase;
import util.ForecastText;
import util.TextFormatter;
import util.ThemeStore;
import util.WidgetEvent;

public final class WidgetTouchHandler extends ActionBase {
    public final int height;

    public final int kind;
    public final Context context;

    public final int width;

    public final RelativeLayout layout;


    /**
     * layout must be the view class that kind expects (BatteryView, DateDialView, ClockView, else
     * ClockTextView), because onTouchEvent casts it on the first ACTION_DOWN. width and height
     * bound the hit tests, and appContext, not contextBase, is the context used to show battery
     * usage and start the alarm screen.
     */
    public WidgetTouchHandler(RelativeLayout layoutView, Context contextBase, int width, int height, Context appContext, int kind) {
        super(contextBase);
        this.kind = kind;
        this.layout = layoutView;
        this.width = width;
        this.height = height;
        this.context = appContext;
    }

    @Override
    public final void onBind() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ForecastText.sendEvent(new WidgetEvent().withWidget("BATTERY"), "BIND_VIEW");

                break;
            case 1:
                ForecastText.sendEvent(new WidgetEvent().withWidget("CALENDER"), "BIND_VIEW");

                break;
            case 2:
                ForecastText.sendEvent(new WidgetEvent().withWidget("CLOCK"), "BIND_VIEW");

                break;
            default:
                ForecastText.sendEvent(new WidgetEvent().withWidget("CLOCK"), "BIND_VIEW");
                break;
        }
    }

    @Override
    public final void onSwipeDown() {
        // Every kind sends gesture code 5, so the switch does not change the result.
        switch (this.kind) {
            case 0:
                Launcher.instance.handleGesture(5);
                break;
            case 1:

                Launcher.instance.handleGesture(5);
                break;
            case 2:
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
                break;
        }
    }

    @Override
    public final void onSwipeRight() {
        // Swipe right sends code 1 for every kind.
        switch (this.kind) {
            case 0:
                Launcher.instance.handleGesture(1);
                break;
            case 1:

                Launcher.instance.handleGesture(1);
                break;
            case 2:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        int kind = this.kind;
        Context context = this.context;
        int height = this.height;
        int width = this.width;
        RelativeLayout relativeLayout = this.layout;
        switch (kind) {
            case 0:

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    BatteryView batteryView = (BatteryView) relativeLayout;
                    batteryView.touchX = event.getX();
                    float y = event.getY();
                    // The battery hit area is the left half at full height: for width 600 and
                    // height 300, a tap needs 0 < x < 300 and 0 < y < 300.
                    if (batteryView.touchX > 0.0f && batteryView.touchX < width / 2.0f && y > 0.0f && y < height) {
                        // With a user-chosen battery app, the stored package string is launched,
                        // or "" if none was ever saved; otherwise the battery-usage screen opens.
                        if (ThemeStore.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                            String defaultBatteryActivityPkg = ThemeStore.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, "");
                            ForecastText.launchComponent(defaultBatteryActivityPkg);
                        } else {
                            ForecastText.showBatteryUsage(context);
                        }
                        break;
                    }
                }
                break;
            case 1:

                int action1 = event.getAction();
                if (action1 == MotionEvent.ACTION_DOWN) {
                    // The tap's X and Y are kept in the date view's fadeAlpha and padding fields,
                    // and the four rectangles below are tested against them in order.
                    DateDialView dateDialView = (DateDialView) relativeLayout;
                    dateDialView.fadeAlpha = event.getX();
                    dateDialView.padding = event.getY();
                    // Left zone runs from strokeUnit to 20% of width and from 10% to 70% of
                    // height, so for a 1000 × 400 widget x must be below 200 and y between 40 and
                    // 280. Its break keeps the overlapping top strip from firing too.
                    if (dateDialView.fadeAlpha > dateDialView.strokeUnit && dateDialView.fadeAlpha < (width * 20.0f) / 100.0f && dateDialView.padding > (height * 10.0f) / 100.0f && dateDialView.padding < (height * 70.0f) / 100.0f) {
                        if (ThemeStore.getInstance().prefs.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                            String defaultCalendarActivityPkg = ThemeStore.getInstance().prefs.getString(R.string.pref_key__default_calender_activity_pkg, "");
                            ForecastText.launchComponent(defaultCalendarActivityPkg);
                        } else {
                            ForecastText.openCalendar();
                        }
                        break;
                    }
                    // Top strip covers strokeUnit to 70% of width and 5%–25% of height. It has no
                    // break, but its height range cannot meet the two battery zones below, which
                    // start at 50% and 80%, so nothing else fires after it.
                    if (dateDialView.fadeAlpha > dateDialView.strokeUnit && dateDialView.fadeAlpha < (width * 70.0f) / 100.0f && dateDialView.padding > (height * 5.0f) / 100.0f && dateDialView.padding < (height * 25.0f) / 100.0f) {
                        if (ThemeStore.getInstance().prefs.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                            String defaultCalendarActivityPkg2 = ThemeStore.getInstance().prefs.getString(R.string.pref_key__default_calender_activity_pkg, "");
                            ForecastText.launchComponent(defaultCalendarActivityPkg2);
                        } else {
                            ForecastText.openCalendar();
                        }
                    }
                    // Lower-right zone covers 70%–95% of width and 50%–90% of height. It overlaps
                    // the next zone where x is 70%–80% and y is 80%–90%; being tested first it
                    // wins there, and its break stops a second launch.
                    if (dateDialView.fadeAlpha > (width * 70.0f) / 100.0f && dateDialView.fadeAlpha < (width * 95) / 100.0f && dateDialView.padding > height / 2.0f && dateDialView.padding < (height * 90) / 100.0f) {
                        ForecastText.showBatteryUsage(context);
                        break;
                    }
                    if (dateDialView.fadeAlpha > (width * 40) / 100.0f && dateDialView.fadeAlpha < (width * 80) / 100.0f && dateDialView.padding > (height * 80) / 100.0f && dateDialView.padding < (height * 95) / 100.0f) {
                        ForecastText.showBatteryUsage(context);
                        break;
                    }
                }
                break;
            case 2:

                int action2 = event.getAction();
                if (action2 == MotionEvent.ACTION_DOWN) {
                    ClockView clockView = (ClockView) relativeLayout;
                    clockView.offset = event.getX();
                    float y = event.getY();
                    // Kind 2 accepts a tap anywhere inside the widget bounds.
                    if (clockView.offset > 0.0f && clockView.offset < width && y > 0.0f && y < height) {
                        if (ThemeStore.getInstance().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                            String defaultClockActivityPkg = ThemeStore.getInstance().prefs.getString(R.string.pref_key__default_clock_activity_pkg, "");
                            ForecastText.launchComponent(defaultClockActivityPkg);
                        } else {
                            TextFormatter formatter = ForecastText.formatter;
                            // FLAG_ACTIVITY_NEW_TASK is required when starting
                            // from a context that is not an Activity.
                            Intent alarmIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A null from resolveActivity means no app handles the alarms intent,
                            // so nothing is started and startActivity never throws
                            // ActivityNotFoundException.
                            if (context.getPackageManager().resolveActivity(alarmIntent, 0) != null) {
                                context.startActivity(alarmIntent);
                            }
                            break;
                        }
                    }
                }
                break;
            default:

                int action3 = event.getAction();
                if (action3 == MotionEvent.ACTION_DOWN) {
                    // Any other kind treats the layout as a ClockTextView and behaves like kind 2,
                    // storing X in scale.
                    ClockTextView clockTextView = (ClockTextView) relativeLayout;
                    clockTextView.scale = event.getX();
                    float y = event.getY();
                    if (clockTextView.scale > 0.0f && clockTextView.scale < width && y > 0.0f && y < height) {
                        if (ThemeStore.getInstance().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                            String defaultClockActivityPkg2 = ThemeStore.getInstance().prefs.getString(R.string.pref_key__default_clock_activity_pkg, "");
                            ForecastText.launchComponent(defaultClockActivityPkg2);
                        } else {
                            TextFormatter formatter = ForecastText.formatter;
                            Intent alarmIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(alarmIntent, 0) != null) {
                                context.startActivity(alarmIntent);
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onSwipeUp() {
        switch (this.kind) {
            case 0:
                Launcher.instance.handleGesture(4);
                break;
            case 1:

                Launcher.instance.handleGesture(4);
                break;
            case 2:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public final void onSwipeLeft() {
        switch (this.kind) {
            case 0:
                Launcher.instance.handleGesture(2);
                break;
            case 1:

                Launcher.instance.handleGesture(2);
                break;
            case 2:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    @Override
    public final void onLongPress() {
        switch (this.kind) {
            case 0:
                Launcher.instance.handleGesture(3);
                break;
            case 1:

                Launcher.instance.handleGesture(3);
                break;
            case 2:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
                break;
        }
    }
}
