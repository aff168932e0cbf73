package panel;

import ui.Screen;
import util.ThemeStore;
import util.WeatherData;

/**
 * A settings screen that writes to the preferences store.
 */
public class SettingsPanel extends Screen {
    public final WeatherData prefs = ThemeStore.getInstance().prefs;
    public final int type;

    public SettingsPanel(int type) {
        this.type = type;
    }
}
