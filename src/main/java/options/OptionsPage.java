package options;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lw.creativelauncher.R;

import launcher.keyboard.ToggleListener;
import page.BasePage;
import util.ForecastText;

/**
 * The options page: a switch that keeps the loaded typefaces (off clears SharedCache.map), over a
 * sample of the theme text.
 */
public final class OptionsPage extends BasePage {
    public Switch fontCache;
    public TextView sample;

    public void open() {
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(launcher.padding * 2, launcher.padding * 4, launcher.padding * 2, 0);
        fontCache = new Switch(launcher);
        fontCache.setText(R.string.font_cache);
        fontCache.setTextColor(-1);
        fontCache.setChecked(true);
        fontCache.setOnCheckedChangeListener(new ToggleListener(this, 1));
        column.addView(fontCache);
        sample = new TextView(launcher);
        sample.setText(R.string.sample_text);
        sample.setPadding(0, launcher.padding * 2, 0, 0);
        column.addView(sample);
        refresh();
        show(column);
    }

    /**
     * Re-reads the theme (its typeface through the cache) and re-applies it to the sample.
     */
    @Override
    public void refresh() {
        ForecastText.styleText(sample, 18, launcher.getTextStyle(), launcher.getThemeColor(), launcher.getThemeTypeface(), 0);
    }
}
