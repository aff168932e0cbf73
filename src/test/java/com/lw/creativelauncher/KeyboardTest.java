/*
 * Tests for the keyboard panel (settings entry 4) and for the typeface cache switch on the options
 * page (entry 5). Keyboard previews land in BitmapCache after start, so the first test polls with
 * Apps.await until the second preview is cached, then idles before reading row labels. label reads
 * the first TextView of one row of the panel's list.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cache.BitmapCache;
import launcher.keyboard.KeyboardPanel;
import options.OptionsPage;
import util.SharedCache;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * row is a child index of the RecyclerView, so it reaches only rows that are currently laid
     * out.
     */
    public static String label(KeyboardPanel panel, int row) {
        return Apps.find(panel.recyclerView.getChildAt(row), TextView.class).getText().toString();
    }

    @Test
    public void keyboardPanelListsPreviewsAppliesAKeyboardAndClosesWithBack() throws Exception {
        Launcher launcher = Apps.start();
        KeyboardPanel panel = SettingsTest.open(launcher, 4);
        // The wait is on "2_keyboard"; "1_keyboard" is then expected to be cached as well.
        Apps.await(() -> BitmapCache.getInstance().getBitmap("2_keyboard") != null);
        assertNotNull(BitmapCache.getInstance().getBitmap("1_keyboard"));
        Apps.idle();
        assertEquals("Keyboard 1-Applied", label(panel, 0));
        assertEquals("Keyboard 2", label(panel, 1));

        // Clicking the second row applies keyboard 2: the stored choice becomes 2, and the
        // "-Applied" suffix moves from the first label to the second.
        panel.recyclerView.getChildAt(1).performClick();
        Apps.idle();
        assertEquals(2, Launcher.preferences.getAppliedKeyboard());
        assertEquals("Keyboard 1", label(panel, 0));
        assertEquals("Keyboard 2-Applied", label(panel, 1));

        // Back must take the panel off the screen stack.
        launcher.onBackPressed();
        assertFalse(launcher.screens.contains(panel));
    }

    @Test
    public void theSystemKeyboardSwitchTakesTheListAwayAndBack() {
        Launcher launcher = Apps.start();
        KeyboardPanel panel = SettingsTest.open(launcher, 4);
        Switch useDefault = Apps.find(panel.container, Switch.class);
        // Checking the switch detaches the list and stores true; unchecking puts the list back
        // under container and stores false; the opposite defaults in each getBoolean show that the
        // value read was really written.
        useDefault.setChecked(true);
        assertNull(panel.recyclerView.getParent());
        assertTrue(Launcher.preferences.getBoolean(R.string.pref_key__use_default_keyboard, false));
        useDefault.setChecked(false);
        assertSame(panel.container, panel.recyclerView.getParent());
        assertFalse(Launcher.preferences.getBoolean(R.string.pref_key__use_default_keyboard, true));
    }

    @Test
    public void optionsSwitchClearsTheTypefaceCacheAndReloadsIt() {
        Launcher launcher = Apps.start();
        OptionsPage options = SettingsTest.open(launcher, 5);
        // Unchecking empties SharedCache.map; checking it again must load the home page's font
        // into the cache, and the sample must use that same instance.
        options.fontCache.setChecked(false);
        assertTrue(SharedCache.map.isEmpty());
        options.fontCache.setChecked(true);
        assertSame(SharedCache.map.get(launcher.pageBuilder.fontPath), options.sample.getTypeface());
    }
}
