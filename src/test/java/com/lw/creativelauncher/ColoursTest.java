/*
 * Robolectric tests that change the theme colour and icon padding through simulated touches and
 * slider moves, then read the launcher's pages, shortcuts and stored preferences to check that the
 * change spread. Each test starts a fresh launcher with Apps.start and opens a settings entry with
 * SettingsTest.open. It then finds the widget inside the returned page views and acts on it. lift
 * supplies a tap by sending a down and an up event and then idling the main thread, so posted work
 * has run before the assertions.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lw.creativelauncher.customkeyboard.CustomKeyboardView1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.control.RoundButton;
import app.decor.PatternView;
import app.icon.AppIconView;
import settings.PageRegistry;
import settings.IconPaddingView;
import settings.ColorPickerView;
import settings.ColorSliderView;
import settings.DetailPage;
import util.ThemeStore;

@RunWith(RobolectricTestRunner.class)
public class ColoursTest {
    /**
     * Sends ACTION_DOWN and ACTION_UP at one point, 50 ms apart, straight to the given view rather
     * than through its parents, so x and y are in that view's own coordinates.
     */
    public static void lift(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Apps.idle();
    }

    @Test
    public void aPickedSwatchBecomesTheThemeColourOfEveryPage() {
        Launcher launcher = Apps.start();
        SettingsTest.open(launcher, 2);
        ColorPickerView picker = Apps.find((View) PageRegistry.pageViews.get(0), ColorPickerView.class);
        // Aims at the middle of the second swatch column in the first row: x is two gaps plus one
        // and a half cells, and y is one gap plus half a cell; with spacing 10 and cell 40 the tap
        // lands at (80, 30).
        lift(picker, picker.spacing * 2 + picker.cell * 1.5f, picker.spacing + picker.cell / 2);
        assertEquals("00bcd4", launcher.getThemeColor());
        assertEquals("00bcd4", launcher.pageBuilder.searchBar.text);
        assertEquals("00bcd4", launcher.pageBuilder.temperatureView.text);
        // Pages 1 and 3 are searched on their own, so the colour has to reach views outside the
        // home page builder too.
        assertEquals("00bcd4", Apps.find((View) launcher.pages.get(1), RoundButton.class).color);
        assertEquals("00bcd4", Apps.find((View) launcher.pages.get(3), PatternView.class).colorHex);
        assertEquals("00bcd4", CustomKeyboardView1.color);
    }

    @Test
    public void iconPaddingIsShownStoredAndUsedByTheShortcuts() {
        Launcher launcher = Apps.start();
        SettingsTest.open(launcher, 2);
        IconPaddingView padding = Apps.find((View) PageRegistry.pageViews.get(1), IconPaddingView.class);
        assertEquals("Icon padding: 0%", padding.label.getText().toString());
        // setProgress fires the seek bar's listener without any touch, and the store, the saved
        // preference and the label are all expected to follow.
        padding.seekBar.setProgress(12);
        assertEquals(12, ThemeStore.getInstance().iconPadding);
        assertEquals(12, Launcher.preferences.getInt(R.string.pref_key__icon_padding, 0));
        assertEquals("Icon padding: 12%", padding.label.getText().toString());
        AppIconView shortcut = launcher.pageBuilder.row1Cell3;
        // The shortcut is drawn into an offscreen bitmap of its configured size before its icon
        // bounds are read.
        shortcut.draw(new Canvas(Bitmap.createBitmap(shortcut.config.width, shortcut.config.height, Bitmap.Config.ARGB_8888)));
        int size = Math.min(shortcut.config.width, shortcut.config.height);
        // Worked case: for a 100 by 120 config, size is 100, and the integer step 100 * 22 / 100
        // gives 22, so the expected icon width is 100 - 44 = 56.
        assertEquals(size - 2 * (size * 22 / 100), shortcut.icon.getBounds().width());
    }

    @Test
    public void themeDetailsListTheThemeAndTheSliderPicksAColour() {
        Launcher launcher = Apps.start();
        DetailPage details = SettingsTest.open(launcher, 3);
        Apps.idle();
        RecyclerView items = Apps.find((View) details.pages.get(0), RecyclerView.class);
        // The theme details list must hold exactly four rows, and the first laid-out row's first
        // TextView must read "Theme".
        assertEquals(4, items.getAdapter().getItemCount());
        View first = items.getChildAt(0);
        assertEquals("Theme", Apps.find(first, TextView.class).getText().toString());
        ViewPager screen = (ViewPager) details.view;
        // Jumping to item 1 without animation lets the slider page settle after a single idle.
        screen.setCurrentItem(1, false);
        Apps.idle();
        ColorSliderView slider = (ColorSliderView) details.previewView;
        int[] at = new int[2];
        int[] origin = new int[2];
        // Both window locations are taken because Apps.swipe works in the pager's coordinates, so
        // the slider's offset inside the pager is their difference.
        slider.getLocationInWindow(at);
        screen.getLocationInWindow(origin);
        float band = slider.width / (float) slider.colors.size();
        // x is the middle of colour band 10: with a slider 400 wide and 40 colours each band is
        // 10, so x lies 105 past the slider's left edge.
        float x = at[0] - origin[0] + band * 10.5f;
        float y = at[1] - origin[1] + slider.height / 2f;
        // A leftward drag of eight bands that starts on the slider must leave the pager on item 1,
        // so the slider takes the drag, and the colour it lands on becomes the theme.
        Apps.swipe(screen, x, y, -band * 8, 0);
        Apps.idle();
        assertEquals(1, screen.getCurrentItem());
        assertEquals("03a9f4", launcher.getThemeColor());
        assertEquals("03a9f4", launcher.pageBuilder.searchBar.text);
        // The same drag mirrored and moved one slider height lower starts off the slider, so the
        // pager takes it and returns to item 0 while the chosen colour stays.
        Apps.swipe(screen, x, y + slider.height, band * 8, 0);
        Apps.idle();
        assertEquals(0, screen.getCurrentItem());
        assertEquals("03a9f4", launcher.getThemeColor());
    }
}
