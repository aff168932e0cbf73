package com.lw.creativelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: launchable apps given to Robolectric's package manager (the phone's installed
 * apps), the running launcher, and waiting on the main looper.
 */
public final class Apps {
    public static void install(String packageName, String label) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = packages.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(component, filter);
    }

    /**
     * Three apps, "Camera", "Atlas" and "Browser", then the launcher, started and shown.
     */
    public static Launcher start() {
        install("org.example.camera", "Camera");
        install("org.example.atlas", "Atlas");
        install("org.example.browser", "Browser");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Adds an activity that handles the given action (and category, when not null).
     */
    public static void handles(String packageName, String action, String category) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Handler");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (category != null) {
            filter.addCategory(category);
        }
        packages.addIntentFilterForActivity(component, filter);
    }

    /**
     * A finger put down and lifted at (x, y) of the view.
     */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static void doubleTap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (long at : new long[]{now, now + 150}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    /**
     * A quick swipe from the middle of the view by (dx, dy).
     */
    public static void swipe(View view, float dx, float dy) {
        swipe(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy);
    }

    /**
     * A quick swipe from (x, y) of the view by (dx, dy).
     */
    public static void swipe(View view, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * The first view of the given type in the tree, depth first.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Intent nextStarted(Launcher launcher) {
        return shadowOf(launcher).getNextStartedActivity();
    }
}
