package settings;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;

/**
 * The state of the text-size page: its sizes, the theme's colours and typeface, the stored text
 * style, and the sample text that shows it.
 */
public final class StyleEditor {
    public final int mode;
    public final Launcher launcher;
    public final String backgroundHex;
    public final String accentHex;
    public final String dividerHex;
    public final String checkedHex;
    public final Typeface fontStyle;
    public int selectedMode;
    public int screenHeight;
    public int panelWidth;
    public int padding;
    public TextView sampleText;

    public StyleEditor(int mode) {
        this.mode = mode;
        launcher = Launcher.instance;
        backgroundHex = "000000";
        accentHex = launcher.getThemeColor();
        dividerHex = "80" + accentHex;
        checkedHex = "808080";
        fontStyle = launcher.getThemeTypeface();
        selectedMode = launcher.getTextStyle();
    }

    public void initSizes() {
        screenHeight = launcher.screenHeight;
        panelWidth = launcher.screenWidth;
        padding = launcher.screenWidth / 40;
    }
}
