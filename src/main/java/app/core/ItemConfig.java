package app.core;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * How one app icon is laid out and drawn: size and position in pixels, alphas in percent, and
 * its label style. A null icon means the app's own.
 */
public final class ItemConfig {
    public int width;
    public int height;
    public int padding;
    public int iconPercent;
    public int labelPercent;
    public int iconAlpha;
    public int labelAlpha;
    public int textStyle;
    public String textColor;
    public Typeface typeface;
    public String themeColor;
    public boolean showLabel;
    public int x;
    public int y;
    public int backgroundAlpha;
    public Drawable icon;
    public boolean clickable;
    public boolean longClickable;
}
