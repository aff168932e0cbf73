package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.creativelauncher.R;

/**
 * The app's one preferences store: values are keyed by the R.string.pref_key__* ids. The weather
 * is stored in Celsius; the six forecast days are one string of high,low pairs, which load()
 * reads (days 1–3 first).
 */
public final class WeatherData {
    public final Context context;
    public final SharedPreferences preferences;
    public final int[] days = new int[12];

    public WeatherData(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public String key(int id) {
        return context.getString(id);
    }

    public String getString(int id, String defaultValue) {
        return preferences.getString(key(id), defaultValue);
    }

    public int getInt(int id, int defaultValue) {
        return preferences.getInt(key(id), defaultValue);
    }

    public boolean getBoolean(int id, boolean defaultValue) {
        return preferences.getBoolean(key(id), defaultValue);
    }

    public void putString(int id, String value) {
        preferences.edit().putString(key(id), value).apply();
    }

    public void putInt(int id, int value) {
        preferences.edit().putInt(key(id), value).apply();
    }

    public void putBoolean(int id, boolean value) {
        preferences.edit().putBoolean(key(id), value).apply();
    }

    /**
     * Stores a colour as bare hex digits, for example "1be0f2".
     */
    public void putColor(int id, String colorHex) {
        putString(id, colorHex);
    }

    public String getThemeColor() {
        return getString(R.string.pref_key__theme_color, "1be0f2");
    }

    /**
     * The address the forecast is fetched from; by default the weather service on this machine.
     */
    public String getWeatherUrl() {
        return getString(R.string.pref_key__weather_url, context.getString(R.string.weather_url_default));
    }

    public boolean isShuffleOn() {
        return getBoolean(R.string.pref_key__is_shuffle_on, false);
    }

    public int getAppliedKeyboard() {
        return getInt(R.string.pref_key__applied_keyboard, 1);
    }

    /**
     * "C" or "F": the unit the weather is shown in.
     */
    public String getTemperatureUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public int getTemperature() {
        return getInt(R.string.pref_key__temp_current, 0);
    }

    /**
     * The current temperature in the shown unit, for example "21°C" or "70°F".
     */
    public String getTemperatureText() {
        String unit = getTemperatureUnit();
        int value = "C".equalsIgnoreCase(unit) ? getTemperature() : ForecastText.convertTemperature(getTemperature());
        return value + "°" + unit;
    }

    /**
     * Reads the stored forecast days, "25,14;24,15;…"; missing days stay 0.
     */
    public void load() {
        java.util.Arrays.fill(days, 0);
        String[] pairs = getString(R.string.pref_key__forecast_days, "").split(";");
        for (int i = 0; i < pairs.length && i < 6; i++) {
            String[] pair = pairs[i].split(",");
            if (pair.length == 2) {
                days[i * 2] = Integer.parseInt(pair[0].trim());
                days[i * 2 + 1] = Integer.parseInt(pair[1].trim());
            }
        }
    }

    public int getDay1High() {
        return days[0];
    }

    public int getDay1Low() {
        return days[1];
    }

    public int getDay2High() {
        return days[2];
    }

    public int getDay2Low() {
        return days[3];
    }

    public int getDay3High() {
        return days[4];
    }

    public int getDay3Low() {
        return days[5];
    }

    public int getHigh1() {
        return days[6];
    }

    public int getLow1() {
        return days[7];
    }

    public int getHigh2() {
        return days[8];
    }

    public int getLow2() {
        return days[9];
    }

    public int getHigh3() {
        return days[10];
    }

    public int getLow3() {
        return days[11];
    }
}
