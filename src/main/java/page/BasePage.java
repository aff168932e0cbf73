package page;

import ui.Screen;

/**
 * A settings screen that can re-read and re-apply what it shows.
 */
public abstract class BasePage extends Screen {
    public abstract void refresh();
}
