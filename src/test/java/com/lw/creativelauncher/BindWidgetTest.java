/*
 * Drives the home widgets' double-tap gesture under Robolectric. On the battery ring it binds a
 * tap to an app chosen from a dialog, and on the temperature widget it opens a screen.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.dial.BatteryView;
import app.dial.TemperatureView;

@RunWith(RobolectricTestRunner.class)
public class BindWidgetTest {
    @Test
    public void doubleTapBindsTheBatteryRingToTheChosenApp() {
        Launcher launcher = Apps.start();
        BatteryView ring = launcher.pageBuilder.batteryView;
        Apps.doubleTap(ring, ring.viewWidth * 3 / 4f, ring.viewHeight / 2f);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists the apps in label order (Atlas, Browser, Camera), so item 1 is Browser
        // and the click at position 2 picks Camera.
        assertEquals("Browser", chooser.getListView().getAdapter().getItem(1).toString());
        chooser.getListView().performItemClick(null, 2, 2);
        Apps.idle();
        // The choice is stored as a flattened component name, "package/class".
        assertEquals("org.example.camera/org.example.camera.Main",
                Launcher.preferences.getString(R.string.pref_key__default_battery_activity_pkg, ""));

        // A single tap on the left half of the ring then starts the stored activity.
        Apps.tap(ring, ring.viewWidth / 4f, ring.viewHeight / 2f);
        Intent started = Apps.nextStarted(launcher);
        assertEquals("org.example.camera.Main", started.getComponent().getClassName());
    }

    @Test
    public void doubleTapOnAWeatherWidgetOpensTheSettingsMenu() {
        Launcher launcher = Apps.start();
        TemperatureView temperature = launcher.pageBuilder.temperatureView;
        Apps.doubleTap(temperature, 5, 5);
        // Opening the settings menu adds one entry to the launcher's screens.
        assertEquals(1, launcher.screens.size());
    }
}
