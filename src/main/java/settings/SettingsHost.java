package settings;

import java.util.ArrayList;

import ui.Screen;

/**
 * A settings screen whose pages the launcher's pager adapter builds.
 */
public final class SettingsHost extends Screen {
    public final ArrayList pages = new ArrayList();
}
