package app.weather;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import util.WeatherData;

/**
 * Reloads the forecast: fetches it off the main thread from the weather service at the stored
 * address, stores it and has every weather view refresh. The button turns while it loads. When
 * the service can't be reached, or answers with something else, the stored forecast stays.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public static final int TIMEOUT_MS = 5000;

    public final int mode;

    public ReloadClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ReloadButton button = (ReloadButton) view;
        if (button.spinning) {
            return;
        }
        button.spinning = true;
        button.invalidate();
        button.startAnimation(button.spinAnimation);
        WeatherData prefs = Launcher.preferences;
        String address = prefs.getWeatherUrl();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = fetch(address);
            main.post(() -> {
                if (body != null) {
                    store(body, prefs);
                }
                button.spinning = false;
                button.invalidate();
                Launcher.viewRegistry.refresh();
            });
        }).start();
    }

    /**
     * The service's answer, or null when it can't be had.
     */
    public static String fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Stores a forecast such as {"current":21,"max":25,"min":14,"condition":"Cloudy",
     * "unit":"C","days":[[25,14],…]}: temperatures in Celsius, six [high, low] days; the unit is
     * optional.
     */
    public static void store(String body, WeatherData prefs) {
        try {
            JSONObject forecast = new JSONObject(body);
            JSONArray days = forecast.getJSONArray("days");
            StringBuilder stored = new StringBuilder();
            for (int i = 0; i < days.length(); i++) {
                JSONArray day = days.getJSONArray(i);
                stored.append(i == 0 ? "" : ";").append(day.getInt(0)).append(',').append(day.getInt(1));
            }
            int current = forecast.getInt("current");
            int max = forecast.getInt("max");
            int min = forecast.getInt("min");
            String condition = forecast.getString("condition");
            prefs.putInt(R.string.pref_key__temp_current, current);
            prefs.putInt(R.string.pref_key__temp_max, max);
            prefs.putInt(R.string.pref_key__temp_min, min);
            prefs.putString(R.string.pref_key__temp_condition, condition);
            prefs.putString(R.string.pref_key__forecast_days, stored.toString());
            if (forecast.has("unit")) {
                prefs.putString(R.string.pref_key__temp_unit, forecast.getString("unit"));
            }
        } catch (JSONException e) {
            // a malformed forecast stores nothing
        }
    }
}
