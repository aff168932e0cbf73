package settings;

/**
 * One row of the theme details list.
 */
public final class ThemeItem {
    public final String title;

    public ThemeItem(String title) {
        this.title = title;
    }
}
