package util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The theme's data: the preferences store it is kept in, the palette of theme colours and the
 * icon padding (percent of an icon's size) that the home shortcuts are drawn with.
 */
public final class ThemeStore {
    public static ThemeStore instance;

    public WeatherData prefs;
    public int iconPadding;
    public final ArrayList colors = new ArrayList(Arrays.asList(
            "1be0f2", "00bcd4", "03a9f4", "2196f3", "3f51b5", "673ab7", "9c27b0",
            "e91e63", "f44336", "ff5722", "ff9800", "ffc107", "ffeb3b", "cddc39",
            "8bc34a", "4caf50", "009688", "26a69a", "80cbc4", "b2ff59", "eeff41",
            "ffd740", "ffab40", "ff6e40", "ff4081", "e040fb", "7c4dff", "536dfe",
            "448aff", "40c4ff", "18ffff", "64ffda", "ffffff", "bdbdbd", "90a4ae"));

    public static ThemeStore getInstance() {
        if (instance == null) {
            instance = new ThemeStore();
        }
        return instance;
    }
}
