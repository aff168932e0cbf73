/*
 * Tests for the text-size and display settings, plus the open helper that the other test classes
 * use. open shows the settings menu if no screen is on the stack, clicks the given entry among the
 * menu's LinearLayout children, and returns the topmost screen cast to the caller's type. The
 * tests then find widgets in the returned screen's pages and check the stored preferences and the
 * home page views.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsHost;
import ui.Screen;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Opens the settings menu and its entry; returns the screen's pages.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Screen> T open(Launcher launcher, int entry) {
        // The menu is opened only when the stack is empty; otherwise the screen at index 0 is
        // taken to be the menu.
        if (launcher.screens.isEmpty()) {
            Launcher.openWidgetMenu();
        }
        ((LinearLayout) launcher.screens.get(0).view).getChildAt(entry).performClick();
        // The cast is unchecked, so a wrong type argument fails with ClassCastException where the
        // caller uses the result, not here.
        return (T) launcher.screens.get(launcher.screens.size() - 1);
    }

    @Test
    public void textSizeIsStoredRestoredAndFollowedByTheLaunchersTexts() {
        Launcher launcher = Apps.start();
        // Entry 0's second page holds the text-size radio group.
        RadioGroup sizes = Apps.find((View) SettingsTest.<SettingsHost>open(launcher, 0).pages.get(1), RadioGroup.class);
        RadioButton small = (RadioButton) sizes.getChildAt(0);
        RadioButton medium = (RadioButton) sizes.getChildAt(1);
        assertTrue(small.isChecked());
        medium.performClick();
        assertTrue(!small.isChecked() && medium.isChecked());
        assertEquals(2, launcher.getTextStyle());
        TextView song = launcher.pageBuilder.holder.player.getSongNameView();
        // getTextSize is in pixels, and dividing by scaledDensity gives sp, which must equal
        // screenWidth / 80 + 2; a width of 720 gives 11.
        assertEquals(launcher.screenWidth / 80 + 2, song.getTextSize() / launcher.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // Closing and reopening the entry shows that the medium choice is restored from storage
        // rather than kept in the view.
        launcher.onBackPressed();
        sizes = Apps.find((View) SettingsTest.<SettingsHost>open(launcher, 0).pages.get(1), RadioGroup.class);
        assertTrue(((RadioButton) sizes.getChildAt(1)).isChecked());
    }

    @Test
    public void displaySetsTheTemperatureUnitAndTheWeatherServiceAddress() {
        Launcher launcher = Apps.start();
        SettingsHost display = open(launcher, 1);
        TextView preview = Apps.find((View) display.pages.get(0), TextView.class);
        // The preview text must end with the current colour's hex value.
        assertTrue(preview.getText().toString().endsWith("#1be0f2"));
        // On the second page, the second radio button selects Fahrenheit; 32°F is what a current
        // reading of 0 °C converts to.
        View extra = (View) display.pages.get(1);
        ((RadioButton) Apps.find(extra, RadioGroup.class).getChildAt(1)).performClick();
        assertEquals("F", Launcher.preferences.getTemperatureUnit());
        assertEquals("32°F", launcher.pageBuilder.temperatureView.label);
        // Setting the address field's text stores it as the weather URL with no further action.
        Apps.find(extra, EditText.class).setText("http://127.0.0.1:9999/forecast");
        assertEquals("http://127.0.0.1:9999/forecast", Launcher.preferences.getWeatherUrl());
    }
}
