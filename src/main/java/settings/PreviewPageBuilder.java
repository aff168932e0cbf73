package settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import app.dial.WeatherGlyphView;
import util.ForecastText;

/**
 * A preview of the launcher's current theme: its arc in the theme colour and a text in the theme
 * typeface and text style; variant 0 shows the sample text, variant 1 the theme's name and
 * colour.
 */
public final class PreviewPageBuilder {
    public final int variant;

    public PreviewPageBuilder(int variant) {
        this.variant = variant;
    }

    public View build() {
        Launcher launcher = Launcher.instance;
        String color = launcher.getThemeColor();
        RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        int arcHeight = launcher.screenHeight / 16;
        page.addView(new WeatherGlyphView(launcher.screenWidth, arcHeight, 1, launcher, color), new RelativeLayout.LayoutParams(launcher.screenWidth, arcHeight));
        TextView text = new TextView(launcher);
        text.setText(variant == 0 ? launcher.getString(R.string.sample_text) : launcher.getThemeName() + " #" + color);
        text.setPadding(launcher.padding * 2, 0, launcher.padding * 2, 0);
        ForecastText.styleText(text, 20, launcher.getTextStyle(), color, launcher.getThemeTypeface(), 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        page.addView(text, params);
        return page;
    }
}
