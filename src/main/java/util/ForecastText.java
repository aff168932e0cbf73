package util;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.core.ItemConfig;
import app.icon.AppIconView;
import app.core.AppEntry;

/**
 * Static helpers of the launcher: text style, units, day labels, the launchable apps and the
 * intents that the widgets start. Intents are started only when an installed app handles them.
 */
public final class ForecastText {
    public static TextFormatter formatter;

    /**
     * The text size is the base size plus the text style (0 Small, 2 Medium, 4 Large), in sp.
     */
    public static void styleText(TextView view, int size, int style, String colorHex, Typeface typeface, int typefaceStyle) {
        view.setTextSize(size + style);
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, typefaceStyle);
    }

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Launcher.instance.getResources().getDisplayMetrics());
    }

    /**
     * Celsius to Fahrenheit, rounded: 21 gives 70.
     */
    public static int convertTemperature(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }

    /**
     * The short weekday name of the day that lies the given number of days after today.
     */
    public static String dayLabel(int daysAhead) {
        int[] names = {R.string.sun, R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri, R.string.sat};
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return Launcher.instance.getString(names[(today + daysAhead) % 7]);
    }

    /**
     * The launchable apps other than the launcher itself, in label order.
     */
    public static List<ResolveInfo> launchableApps() {
        PackageManager pm = Launcher.instance.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.packageName.equals(Launcher.instance.getPackageName())) {
                apps.add(info);
            }
        }
        Collections.sort(apps, (a, b) -> String.valueOf(a.loadLabel(pm)).compareToIgnoreCase(String.valueOf(b.loadLabel(pm))));
        return apps;
    }

    public static boolean hasShortcut(int slot, List shortcuts) {
        return shortcuts != null && slot < shortcuts.size();
    }

    public static AppIconView createAppIcon(List shortcuts, int slot, ItemConfig config) {
        return new AppIconView(Launcher.instance, config, (AppEntry) shortcuts.get(slot));
    }

    public static void launchApp(AppEntry app, View from) {
        start(Launcher.instance.getPackageManager().getLaunchIntentForPackage(app.packageName));
    }

    /**
     * Starts the activity stored as a flattened component name, "package/class".
     */
    public static void launchComponent(String component) {
        ComponentName name = ComponentName.unflattenFromString(component);
        if (name != null) {
            start(new Intent(Intent.ACTION_MAIN).setComponent(name));
        }
    }

    public static void showBatteryUsage(Context context) {
        start(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    public static void openCalendar() {
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    public static void openWeatherApp() {
        start(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, Launcher.instance.getString(R.string.weather)));
    }

    public static void openIconAction() {
        Launcher.openWidgetMenu();
    }

    /**
     * BIND_VIEW opens a chooser of the launchable apps; the chosen one is stored as the app that a
     * tap on the named widget opens.
     */
    public static void sendEvent(WidgetEvent payload, String event) {
        if (!"BIND_VIEW".equals(event)) {
            return;
        }
        boolean battery = "BATTERY".equals(payload.widget);
        boolean calendar = "CALENDER".equals(payload.widget);
        int flagKey = battery ? R.string.pref_key__is_default_battery_changed : calendar ? R.string.pref_key__is_default_calender_changed : R.string.pref_key__is_default_clock_changed;
        int appKey = battery ? R.string.pref_key__default_battery_activity_pkg : calendar ? R.string.pref_key__default_calender_activity_pkg : R.string.pref_key__default_clock_activity_pkg;
        List<ResolveInfo> apps = launchableApps();
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(Launcher.instance.getPackageManager());
        }
        new AlertDialog.Builder(Launcher.instance).setItems(labels, (dialog, which) -> {
            ComponentName name = new ComponentName(apps.get(which).activityInfo.packageName, apps.get(which).activityInfo.name);
            ThemeStore.getInstance().prefs.putString(appKey, name.flattenToString());
            ThemeStore.getInstance().prefs.putBoolean(flagKey, true);
        }).show();
    }

    public static void start(Intent intent) {
        if (intent != null && intent.resolveActivity(Launcher.instance.getPackageManager()) != null) {
            Launcher.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
