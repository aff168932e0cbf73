/*
 * Starts a local weather HTTP server, runs the launcher against it with a set battery level, waits
 * for one weather reload, and then renders each pager page to a PNG file. Native graphics mode and
 * a fixed 360 by 640 dp xhdpi configuration make the drawing produce real pixels at a fixed size.
 * The server is stopped in finally, so its port is released even when a step throws.
 */
package com.lw.creativelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import app.weather.ReloadButton;
import weatherservice.WeatherServer;

/**
 * The start command (mvn -Pstart test): the weather stand-in on its default port, then the
 * launcher with real drawing (the battery at 76%, as the phone would report it); reloads the
 * weather and writes target/page-N.png of each page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart {
    @Test
    public void start() throws Exception {
        // The forecast path is resolved against the working directory the tests run from.
        HttpServer weather = WeatherServer.start(Path.of("stubs/weatherservice/forecast.json"), WeatherServer.DEFAULT_PORT);
        try {
            Launcher launcher = Apps.start();
            BatteryManager battery = (BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE);
            shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
            // Sent as a sticky broadcast, so a receiver registered after this point still receives
            // the 76% level.
            launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
            ReloadButton reload = Apps.find((View) launcher.pages.get(0), ReloadButton.class);
            reload.performClick();
            // The reload finishes in the background; await polls until spinning clears, and the
            // idle after it lets the main thread apply the results before drawing.
            Apps.await(() -> !reload.spinning);
            Apps.idle();
            for (int i = 0; i < launcher.pages.size(); i++) {
                // Each page is selected without animation and idled, so its width and height are
                // settled before they size the bitmap.
                launcher.pager.setCurrentItem(i, false);
                Apps.idle();
                View page = (View) launcher.pages.get(i);
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Filling with opaque black first makes transparent parts of the page come out
                // black in the PNG.
                canvas.drawColor(0xff000000);
                page.draw(canvas);
                try (OutputStream out = new FileOutputStream("target/page-" + i + ".png")) {
                    // The quality argument of 100 does not matter for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            weather.stop(0);
        }
    }
}
