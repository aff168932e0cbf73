/*
 * Builds a page with a °C/°F radio pair and a single-line field for the weather service address,
 * each under a themed label, all inside a full-size RelativeLayout. Each widget writes straight to
 * Launcher.preferences as it changes. A unit change also calls Launcher.viewRegistry.refresh, so
 * views that are DataListeners reload with the new unit.
 */
package settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import util.ForecastText;
import util.WeatherData;

/**
 * The display settings that no other screen sets: the temperature unit (C or F) and the address
 * of the weather service.
 */
public final class ExtraPageBuilder {
    public final int mode;

    public ExtraPageBuilder(int mode) {
        this.mode = mode;
    }

    public View build() {
        Launcher launcher = Launcher.instance;
        WeatherData prefs = Launcher.preferences;
        RelativeLayout page = new RelativeLayout(launcher);
        // -1 is MATCH_PARENT; the column below uses -2, WRAP_CONTENT, for its height.
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(launcher.padding * 2, launcher.padding * 4, launcher.padding * 2, 0);
        page.addView(column, new RelativeLayout.LayoutParams(-1, -2));
        column.addView(label(launcher, R.string.temperature_unit));
        RadioGroup units = new RadioGroup(launcher);
        units.setOrientation(LinearLayout.HORIZONTAL);
        // These letters are what gets stored under pref_key__temp_unit and compared with
        // getTemperatureUnit.
        for (String unit : new String[]{"C", "F"}) {
            RadioButton button = new RadioButton(launcher);
            button.setText("°" + unit);
            button.setTextColor(-1);
            units.addView(button);
            // The initial check is set before the listener is attached, so opening the page
            // neither writes the preference nor triggers a refresh.
            button.setChecked(unit.equals(prefs.getTemperatureUnit()));
            button.setOnCheckedChangeListener((view, checked) -> {
                // The RadioGroup unchecks the previous button and that also calls this listener,
                // with checked false; the guard makes only the newly chosen unit save and refresh.
                if (checked) {
                    prefs.putString(R.string.pref_key__temp_unit, unit);
                    Launcher.viewRegistry.refresh();
                }
            });
        }
        column.addView(units);
        column.addView(label(launcher, R.string.weather_service));
        EditText address = new EditText(launcher);
        address.setSingleLine(true);
        address.setTextColor(-1);
        // Filling the field before adding the watcher means loading the saved address does not
        // write it back.
        address.setText(prefs.getWeatherUrl());
        address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every keystroke saves the trimmed text, so surrounding spaces are never stored
                // and an emptied field stores an empty string.
                prefs.putString(R.string.pref_key__weather_url, text.toString().trim());
            }
        });
        column.addView(address);
        return page;
    }

    /**
     * Labels use size 16 in the theme's text style, colour and typeface, so they follow the theme
     * at the time the page is built.
     */
    public TextView label(Launcher launcher, int resId) {
        TextView label = new TextView(launcher);
        label.setText(resId);
        label.setPadding(0, launcher.padding * 2, 0, launcher.padding);
        ForecastText.styleText(label, 16, launcher.getTextStyle(), launcher.getThemeColor(), launcher.getThemeTypeface(), 0);
        return label;
    }
}
