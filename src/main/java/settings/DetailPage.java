package settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.creativelauncher.R;

import java.util.ArrayList;

import ui.Screen;
import util.ForecastText;
import util.ThemeStore;

/**
 * The theme details screen: the theme's items (name, colour, typeface, list style) and a slider
 * over its palette that picks the theme colour.
 */
public final class DetailPage extends Screen {
    public final ArrayList pages = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final ArrayList subtitles = new ArrayList();
    public final ArrayList previewColors = ThemeStore.getInstance().colors;
    public final int screenWidth = launcher.screenWidth;
    public LinearLayout optionsColumn;
    public View previewView;

    public DetailPage() {
        for (String title : launcher.getResources().getStringArray(R.array.theme_items)) {
            titles.add(new ThemeItem(title));
        }
        subtitles.add(launcher.getThemeName());
        subtitles.add("#" + launcher.getThemeColor());
        subtitles.add(launcher.pageBuilder.fontPath);
        subtitles.add(launcher.pageBuilder.themeListType);
    }

    /**
     * The options under the slider: one that puts the theme colour back to the default.
     */
    public View buildOptions() {
        TextView reset = new TextView(launcher);
        reset.setText(R.string.default_color);
        reset.setPadding(0, launcher.padding * 2, 0, launcher.padding * 2);
        ForecastText.styleText(reset, 18, launcher.getTextStyle(), launcher.getThemeColor(), launcher.getThemeTypeface(), 0);
        reset.setOnClickListener(view -> {
            launcher.setThemeColor(launcher.pageBuilder.defaultThemeColor);
        });
        return reset;
    }
}
