package settings;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.Launcher;

/**
 * A page of the colours screen, made for the theme typeface.
 */
public final class ThemeContainer extends RelativeLayout {
    public final Typeface typeface;
    public final int mode;

    public ThemeContainer(Launcher launcher, Typeface typeface, int mode) {
        super(launcher);
        this.typeface = typeface;
        this.mode = mode;
    }
}
