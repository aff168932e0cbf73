/*
 * Robolectric tests for the home page widgets: the analogue and digital clocks, the battery ring,
 * the date dial, the search bar, the settings button, the shortcuts, the page gestures and the
 * intro animations. Tests that expect a launch register a handler with Apps.handles before
 * Apps.start, so the intent resolves. Each test then acts through a tap, a broadcast or a direct
 * call, and reads the widget's public fields or takes the next started intent with
 * Apps.nextStarted. A null from nextStarted is read as "nothing was launched", which lets tests
 * prove that a tap did nothing, or started just one activity.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.dial.BatteryView;
import app.dial.ClockTextView;
import app.dial.ClockView;
import app.dial.DateDialView;
import app.home.HomePageBuilder;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Test
    public void clockShowsTheTimeAndATapOpensTheAlarms() {
        // The alarms handler is registered before start so that the later tap on the dial has an
        // activity to resolve to.
        Apps.handles("org.example.clock", "android.intent.action.SHOW_ALARMS", null);
        Launcher launcher = Apps.start();
        HomePageBuilder home = launcher.pageBuilder;
        Calendar now = Calendar.getInstance();
        // Index 1 is the minute hand in degrees at 6° per minute, so minute 15 expects 90; the 6°
        // tolerance covers a minute turning over between reading the calendar and reading the
        // dial.
        float[] hands = home.dialView.getSecondsInDegree();
        assertEquals(now.get(Calendar.MINUTE) * 6, hands[1], 6f);
        ClockView dial = home.dialView;
        // The hand end point is read only after a real draw pass into a bitmap of the dial's size.
        dial.draw(new Canvas(Bitmap.createBitmap(dial.width, dial.height, Bitmap.Config.ARGB_8888)));
        // the second hand turns clockwise from 12 o'clock: its tip lies r·sin(angle) right of the centre
        double second = Math.toRadians(dial.handAngles[0]);
        // Worked case: at 90° the sine is 1, so the tip sits a full size - secondHandLength to the
        // right of centre; at 0° it is straight up and the offset is 0, within half a pixel.
        assertEquals((dial.size - dial.secondHandLength) * Math.sin(second), dial.endX - dial.centerX, 0.5);
        ClockTextView clock = (ClockTextView) Launcher.viewRegistry.clockText;
        // The time tick broadcast must reach the digital clock, whose minute and am/pm fields are
        // then compared with the formatted current time.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Apps.idle();
        assertEquals(DateFormat.format("mm", Calendar.getInstance()).toString(), clock.minuteText);
        assertEquals(DateFormat.format("aa", Calendar.getInstance()).toString(), clock.amPmText);

        // A tap at the dial's centre must start the alarms intent.
        Apps.tap(home.dialView, home.dialView.width / 2f, home.dialView.height / 2f);
        assertEquals("android.intent.action.SHOW_ALARMS", Apps.nextStarted(launcher).getAction());
    }

    @Test
    public void digitalClockFollowsThe24HourSetting() {
        Launcher launcher = Apps.start();
        // The 24-hour setting is written after start, and updateTime is called directly so the
        // view reads it again: the am/pm text becomes empty and the hour uses "HH".
        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "24");
        ClockTextView clock = (ClockTextView) Launcher.viewRegistry.clockText;
        clock.updateTime();
        assertEquals("", clock.amPmText);
        assertEquals(DateFormat.format("HH", Calendar.getInstance()).toString(), clock.hourText);
    }

    @Test
    public void batteryRingShowsTheLevelAndATapOpensBatteryUsage() {
        Apps.handles("org.example.power", Intent.ACTION_POWER_USAGE_SUMMARY, null);
        Launcher launcher = Apps.start();
        BatteryManager battery = (BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE);
        // Capacity 42 on the shadow, plus a sticky battery broadcast carrying a charging status,
        // gives the ring both a level and a charging state; the charge icon is matched by the
        // resource id it was created from.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        Apps.idle();
        BatteryView ring = launcher.pageBuilder.batteryView;
        assertEquals(42, ring.batteryPercent);
        assertEquals(shadowOf(launcher.getDrawable(R.drawable.battery_charge_90degree_rotated)).getCreatedFromResId(),
                shadowOf(ring.chargeIcon).getCreatedFromResId());

        // A tap at three quarters of the width starts nothing, while one at a quarter starts the
        // power usage summary, so only the ring's left side acts as a link.
        Apps.tap(ring, ring.viewWidth * 3 / 4f, ring.viewHeight / 2f);
        assertNull(Apps.nextStarted(launcher));
        Apps.tap(ring, ring.viewWidth / 4f, ring.viewHeight / 2f);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, Apps.nextStarted(launcher).getAction());
    }

    @Test
    public void dateDialShowsTodayAndItsRegionsOpenCalendarOrBatteryUsage() {
        Apps.handles("org.example.calendar", Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        Apps.handles("org.example.power", Intent.ACTION_POWER_USAGE_SUMMARY, null);
        Launcher launcher = Apps.start();
        DateDialView dial = launcher.pageBuilder.calendarView;
        // Month and weekday are compared as English names.
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().getTime()), dial.monthName);
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().getTime()), dial.dayOfWeek);
        // Blanking dayOfMonth first means the next assertion can pass only if the date-changed
        // broadcast wrote the day again.
        dial.dayOfMonth = "";
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        Apps.idle();
        assertEquals(new SimpleDateFormat("dd").format(Calendar.getInstance().getTime()), dial.dayOfMonth);
        // attached again, the dial is redrawn once its delayed update has set the date
        ViewGroup ring = (ViewGroup) dial.getParent();
        ring.removeView(dial);
        ring.addView(dial);
        // Running the 100 ms delay lets the delayed update after reattaching fire; the
        // invalidation flag is cleared afterwards, so only a redraw in the final idle counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(dial).clearWasInvalidated();
        Apps.idle();
        assertTrue(shadowOf(dial).wasInvalidated());

        // Tap points are fractions of the dial size: for size 300 this one is (30, 120), and the
        // started intent must resolve to the registered calendar package.
        Apps.tap(dial, dial.size * 10 / 100f, dial.size * 40 / 100f);
        Intent calendar = Apps.nextStarted(launcher);
        assertEquals("org.example.calendar", launcher.getPackageManager().resolveActivity(calendar, 0).activityInfo.packageName);
        // For size 300 this tap is (180, 270), which must open battery usage.
        Apps.tap(dial, dial.size * 60 / 100f, dial.size * 90 / 100f);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, Apps.nextStarted(launcher).getAction());
        // a tap where two calendar regions, or two battery regions, overlap starts one activity
        Apps.tap(dial, dial.size * 10 / 100f, dial.size * 15 / 100f);
        assertTrue(Apps.nextStarted(launcher).hasCategory(Intent.CATEGORY_APP_CALENDAR));
        // The second empty read proves that the overlapping calendar tap started exactly one
        // activity.
        assertNull(Apps.nextStarted(launcher));
        Apps.tap(dial, dial.size * 75 / 100f, dial.size * 85 / 100f);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, Apps.nextStarted(launcher).getAction());
        assertNull(Apps.nextStarted(launcher));
    }

    @Test
    public void searchBarLaunchesTheSearchAppOnlyWhenInstalled() {
        Launcher launcher = Apps.start();
        // Before the search app is installed a tap starts nothing; after Apps.install the same tap
        // launches a component of that package.
        Apps.tap(launcher.pageBuilder.searchBar, 10, 10);
        assertNull(Apps.nextStarted(launcher));
        Apps.install("com.google.android.googlequicksearchbox", "Search");
        Apps.tap(launcher.pageBuilder.searchBar, 10, 10);
        assertEquals("com.google.android.googlequicksearchbox", Apps.nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void settingsButtonOpensTheSettingsMenu() {
        Launcher launcher = Apps.start();
        Apps.tap(launcher.pageBuilder.settingsButton, 10, 10);
        // The settings button pushes exactly one screen, and back pops it, leaving the stack
        // empty.
        assertEquals(1, launcher.screens.size());
        launcher.onBackPressed();
        assertTrue(launcher.screens.isEmpty());
    }

    @Test
    public void shortcutsAreTheAppsInLabelOrderAndATapLaunchesOne() {
        Launcher launcher = Apps.start();
        HomePageBuilder home = launcher.pageBuilder;
        // With the test's app set the grid leaves row2Cell3 empty, and the fourth cell of the
        // first row launches the browser package.
        assertNull(home.row2Cell3);
        home.row1Cell4.performClick();
        assertEquals("org.example.browser", Apps.nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void gesturesMoveBetweenPagesAndOpenTheMenu() {
        Launcher launcher = Apps.start();
        BatteryView ring = launcher.pageBuilder.batteryView;
        // Trace from the home page: left on the ring goes to 3, down goes back to 2, right on the
        // search bar goes to 1, and up goes to 3; handleGesture(3) then opens the menu as one
        // screen.
        Apps.swipe(ring, -300, 0);
        assertEquals(3, launcher.pager.getCurrentItem());
        Apps.swipe(ring, 0, 300);
        assertEquals(2, launcher.pager.getCurrentItem());
        Apps.swipe(launcher.pageBuilder.searchBar, 300, 0);
        assertEquals(1, launcher.pager.getCurrentItem());
        Apps.swipe(launcher.pageBuilder.searchBar, 0, -300);
        assertEquals(3, launcher.pager.getCurrentItem());
        launcher.handleGesture(3);
        assertEquals(1, launcher.screens.size());
    }

    @Test
    public void introAnimationsFollowEachOther() {
        Launcher launcher = Apps.start();
        HomePageBuilder home = launcher.pageBuilder;
        // Once start returns, the first two animations have finished and each of the five
        // follow-up animations has begun.
        assertTrue(home.bottomUpAnim.hasEnded());
        assertTrue(home.angleScaleAnim.hasEnded());
        for (Animation animation : new Animation[]{home.batteryUpAnim, home.calendarDownAnim, home.circleUpShort, home.circleUpMid, home.circleUpLong}) {
            assertTrue(animation.hasStarted());
        }
    }
}
