package com.lw.creativelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;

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

    public static Intent nextStarted(Launcher launcher) {
        return shadowOf(launcher).getNextStartedActivity();
    }
}
