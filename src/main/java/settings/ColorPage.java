package settings;

import android.graphics.Typeface;

import ui.Screen;
import util.ThemeStore;

/**
 * The colours screen: a picker of the theme's palette and the icon padding.
 */
public final class ColorPage extends Screen {
    public final ThemeStore themeData = ThemeStore.getInstance();
    public final Typeface typeface = launcher.getThemeTypeface();
    public final int screenHeight = launcher.screenHeight;
    public final int pickerSize = launcher.screenWidth * 90 / 100;
}
