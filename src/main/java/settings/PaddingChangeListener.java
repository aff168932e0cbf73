package settings;

import com.lw.creativelauncher.R;


/**
 * Stores a new icon padding and redraws the home shortcuts with it.
 */
public final class PaddingChangeListener implements IconPaddingView.OnIconPaddingChange {
    public final ColorPage host;
    public final int mode;

    public PaddingChangeListener(ColorPage host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onIconPaddingChange(int padding) {
        host.themeData.iconPadding = padding;
        host.themeData.prefs.putInt(R.string.pref_key__icon_padding, padding);
        host.launcher.applyTheme();
    }
}
