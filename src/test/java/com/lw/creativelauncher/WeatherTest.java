/*
 * Tests for the weather reload against a local HTTP server started by WeatherServer, and for how
 * forecasts are formatted on the weather views. startWithService writes the JSON to a temp file,
 * serves it on a free port, starts the launcher and points the stored weather URL at that port.
 * reload clicks the weather page's ReloadButton and waits until it stops spinning. The server is
 * kept in a field so that @After stops it after each test, including failed ones.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import app.dial.CoordinateDialView;
import app.dial.WeatherDialView;
import app.home.HomePageBuilder;
import app.weather.ReloadButton;
import weatherservice.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Six [max, min] day pairs: the first feeds the upper dial's line1 as "25-14", and the last
     * feeds the lower dial's bottomRange as "26-16".
     */
    public static final String FORECAST = "{\"current\": 21, \"max\": 25, \"min\": 14, \"condition\": \"Cloudy\","
            + " \"days\": [[25, 14], [24, 15], [22, 13], [19, 11], [23, 12], [26, 16]]}";

    public HttpServer server;

    @After
    public void stopServer() {
        // server stays null for tests that never call startWithService.
        if (server != null) {
            server.stop(0);
        }
    }

    public Launcher startWithService(String forecast) throws IOException {
        Path data = Files.createTempFile("forecast", ".json");
        Files.writeString(data, forecast);
        // Port 0 lets the system choose a free port; the real port is read back from getAddress.
        server = WeatherServer.start(data, 0);
        Launcher launcher = Apps.start();
        // The address is stored after start, so the next reload uses it.
        Launcher.preferences.putString(R.string.pref_key__weather_url, "http://127.0.0.1:" + server.getAddress().getPort() + "/forecast");
        return launcher;
    }

    public static ReloadButton reload(Launcher launcher) throws InterruptedException {
        ReloadButton button = Apps.find((View) launcher.pages.get(0), ReloadButton.class);
        button.performClick();
        // The wait depends on spinning clearing both on success and on failure; the failure test
        // checks this explicitly.
        Apps.await(() -> !button.spinning);
        return button;
    }

    @Test
    public void reloadShowsTheServicesForecastOnEveryWeatherView() throws Exception {
        Launcher launcher = startWithService(FORECAST);
        reload(launcher);
        HomePageBuilder pages = launcher.pageBuilder;
        View weather = (View) launcher.pages.get(0);
        assertEquals("21°C", pages.temperatureView.label);
        assertEquals("Cloudy", pages.conditionView.conditionText);
        assertEquals("Max : 25°C", pages.itemButtonB.text);
        assertEquals("Min : 14°C", pages.itemButtonA.text);
        assertEquals("25-14°C", Apps.find(weather, CoordinateDialView.class).line1);
        assertEquals("26-16°C", Apps.find(weather, WeatherDialView.class).bottomRange);
        // the upper dial's segments end at 330°, the lower dial's begin at 30°, clockwise from 3 o'clock
        CoordinateDialView upper = Apps.find(weather, CoordinateDialView.class);
        upper.draw(new Canvas(Bitmap.createBitmap(upper.getWidth(), upper.getHeight(), Bitmap.Config.ARGB_8888)));
        // Worked case: cos 330° ≈ 0.866 and sin 330° = -0.5, so with radius 100 the start lies at
        // (86.6, -50) from the centre, that is above it, since screen y grows downwards.
        assertEquals(upper.radius * Math.cos(Math.toRadians(330)), upper.startX - upper.centerX, 1);
        assertEquals(upper.radius * Math.sin(Math.toRadians(330)), upper.startY - upper.centerY, 1);
        WeatherDialView lower = Apps.find(weather, WeatherDialView.class);
        lower.draw(new Canvas(Bitmap.createBitmap(lower.getWidth(), lower.getHeight(), Bitmap.Config.ARGB_8888)));
        // At 30° the point is (86.6, 50) from the centre, below it, within one pixel.
        assertEquals(lower.radius * Math.cos(Math.toRadians(30)), lower.lineStartX - lower.centerX, 1);
        assertEquals(lower.radius * Math.sin(Math.toRadians(30)), lower.lineStartY - lower.centerY, 1);
    }

    @Test
    public void anUnreachableOrMistypedServiceKeepsTheStoredForecast() throws Exception {
        Launcher launcher = startWithService(FORECAST);
        String good = Launcher.preferences.getWeatherUrl();
        // Storing 17 as the current temperature makes any overwrite by a failed reload show up in
        // the label.
        Launcher.preferences.putInt(R.string.pref_key__temp_current, 17);
        int closedPort;
        // Binding to port 0 and closing at once yields a port that was just free, so connections
        // to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The second address carries port 133827, above the TCP maximum of 65535, so no connection
        // can be made.
        for (String address : new String[]{"http://127.0.0.1:" + closedPort + "/forecast", "http://127.0.0.1:133827/forecast"}) {
            Launcher.preferences.putString(R.string.pref_key__weather_url, address);
            ReloadButton button = reload(launcher);
            assertFalse(button.spinning);
            assertEquals("17°C", launcher.pageBuilder.temperatureView.label);
        }
        // Restoring the good address proves that reloads still work after the failures, giving
        // 21°C.
        Launcher.preferences.putString(R.string.pref_key__weather_url, good);
        reload(launcher);
        assertEquals("21°C", launcher.pageBuilder.temperatureView.label);
    }

    @Test
    public void aMalformedForecastStoresNothing() throws Exception {
        // This JSON has a current value but none of the other fields; the label must stay at 17,
        // so even the current value is not stored.
        Launcher launcher = startWithService("{\"current\": 30}");
        Launcher.preferences.putInt(R.string.pref_key__temp_current, 17);
        reload(launcher);
        assertEquals("17°C", launcher.pageBuilder.temperatureView.label);
    }

    @Test
    public void fahrenheitShowsConvertedValues() {
        Launcher launcher = Apps.start();
        // The values are written straight to preferences and shown with refresh, with no server
        // involved.
        Launcher.preferences.putInt(R.string.pref_key__temp_current, 21);
        Launcher.preferences.putInt(R.string.pref_key__temp_max, 25);
        Launcher.preferences.putString(R.string.pref_key__forecast_days, "25,14;24,15;22,13;19,11");
        Launcher.preferences.putString(R.string.pref_key__temp_unit, "F");
        Launcher.viewRegistry.refresh();
        // Conversion is F = C × 9 / 5 + 32, rounded to the nearest degree: 21 gives 69.8, shown as
        // 70; 25 gives 77; 14 gives 57.2, shown as 57.
        assertEquals("70°F", launcher.pageBuilder.temperatureView.label);
        assertEquals("70°F", launcher.pageBuilder.conditionView.temperatureText);
        assertEquals("77-57°F", Apps.find((View) launcher.pages.get(0), CoordinateDialView.class).line1);
        // topRange takes the fourth stored pair, (19, 11): 19 gives 66.2 and 11 gives 51.8, so the
        // range reads "66-52".
        assertEquals("66-52°F", Apps.find((View) launcher.pages.get(0), WeatherDialView.class).topRange);
        assertEquals("Max : 77°F", launcher.pageBuilder.itemButtonB.text);
    }

    @Test
    public void aTapOnAWeatherWidgetOpensAWeatherViewWhenOneHandlesIt() {
        Launcher launcher = Apps.start();
        // Without a web-search handler the tap starts nothing; once one is registered, the same
        // tap starts ACTION_WEB_SEARCH.
        Apps.tap(launcher.pageBuilder.temperatureView, 5, 5);
        assertNull(Apps.nextStarted(launcher));
        Apps.handles("org.example.weather", Intent.ACTION_WEB_SEARCH, null);
        Apps.tap(launcher.pageBuilder.temperatureView, 5, 5);
        assertEquals(Intent.ACTION_WEB_SEARCH, Apps.nextStarted(launcher).getAction());
    }
}
