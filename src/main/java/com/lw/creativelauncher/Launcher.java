/*
 * As the single activity, onCreate measures the screen into layout units, loads preferences into
 * the static field and ThemeStore, and picks up to five shortcut apps. It then hangs a ViewPager
 * in a black root FrameLayout and listens for battery and time broadcasts. Page gestures arrive
 * through handleGesture. Screens passed to openScreen stack on root above the pager, and the
 * screens list keeps their order for back. Much of the state is static (instance, preferences,
 * viewRegistry), so other classes can rely on it only after onCreate has run.
 */
package com.lw.creativelauncher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import app.home.HomePageBuilder;
import app.launcher.pager.LauncherPagerAdapter;
import app.music.MusicPlayerView;
import launcher.keyboard.KeyboardPanel;
import options.OptionsPage;
import settings.SettingsHost;
import settings.ColorPage;
import settings.DetailPage;
import ui.Screen;
import util.EventHandler;
import util.ForecastText;
import util.SharedCache;
import util.ThemeStore;
import util.WeatherData;
import app.launcher.pager.SidePanelController;
import app.music.PlayerHolder;
import app.core.AppEntry;

/**
 * The home screen: a pager of the weather (0), music (1), home (2) and app list (3) pages, opened
 * on home. Settings screens are shown over it and closed with back.
 */
public class Launcher extends Activity {
    public static Launcher instance;
    public static WeatherData preferences;
    public static ViewRegistry viewRegistry;
    /**
     * onCreate assigns the same object to viewTracker and viewRegistry, so both names reach one
     * registry.
     */
    public static ViewRegistry viewTracker;

    public int screenWidth;
    public int screenHeight;
    public int unitSize;
    public int padding;
    public int dockHeight;
    public int lastPageIndex;
    /**
     * Holds up to five AppEntry shortcuts, the first launchable apps found in onCreate.
     */
    public List shortcuts;
    public HomePageBuilder pageBuilder;
    public final ArrayList pages = new ArrayList();
    public SidePanelController sidePanelController;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public ViewPager pager;
    public FrameLayout root;
    /**
     * Open screens in the order they were opened; the last one is the top that back acts on.
     */
    public final ArrayList<Screen> screens = new ArrayList<>();

    /**
     * Keeps the registered battery, date and clock widgets current.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ViewRegistry registry = viewRegistry;
            // A battery change refreshes only the battery widget. Every other registered action
            // (time tick, time, zone or date change) refreshes both the clock text and the date
            // dial, and the null checks skip widgets that are not registered.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                if (registry.battery != null) {
                    registry.battery.updateBatteryState();
                    ((View) registry.battery).invalidate();
                }
                return;
            }
            if (registry.clockText != null) {
                registry.clockText.updateTime();
                ((View) registry.clockText).invalidate();
            }
            if (registry.dateDial != null) {
                registry.dateDial.updateDate();
                ((View) registry.dateDial).invalidate();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Layout units come from the screen size: a 1080 by 2340 screen gives unitSize 27, padding
        // 21 and dockHeight 234.
        unitSize = screenWidth / 40;
        padding = screenWidth / 50;
        dockHeight = screenHeight / 10;
        // Preferences are created first because ThemeStore and the page builder both take them.
        preferences = new WeatherData(this);
        ThemeStore store = ThemeStore.getInstance();
        store.prefs = preferences;
        // The icon padding is read once here, and AppIconView takes it from ThemeStore on each
        // draw rather than from preferences.
        store.iconPadding = preferences.getInt(R.string.pref_key__icon_padding, 0);
        viewRegistry = viewTracker = new ViewRegistry();
        shortcuts = new ArrayList();
        // Keeps the first five launchable apps in the order returned and stops once five are in;
        // fewer apps give fewer shortcuts.
        for (ResolveInfo info : ForecastText.launchableApps()) {
            if (shortcuts.size() == 5) {
                break;
            }
            AppEntry app = new AppEntry();
            app.packageName = info.activityInfo.packageName;
            shortcuts.add(app);
        }
        pageBuilder = new HomePageBuilder(this, this, preferences);
        // The holder and the player are set before the adapter is attached, so they already exist
        // when the adapter builds the pages.
        pageBuilder.holder = new PlayerHolder();
        pageBuilder.holder.player = new MusicPlayerView(this);
        pager = new ViewPager(this);
        pager.setOffscreenPageLimit(pageBuilder.gridColumns - 1);
        pager.setAdapter(new LauncherPagerAdapter(this));
        pager.setCurrentItem(pageBuilder.gridRows);
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        setContentView(root);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and the battery widget fills in without waiting for a change.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // This pairs with registerReceiver in onCreate; leaving the receiver registered would leak
        // the destroyed activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Back closes the screen on top (one that handles back itself decides); the home screen stays.
     */
    @Override
    public void onBackPressed() {
        if (screens.isEmpty()) {
            return;
        }
        Screen top = screens.get(screens.size() - 1);
        if (top instanceof EventHandler) {
            ((EventHandler) top).handleEvent();
        } else {
            top.dismiss();
        }
    }

    public void openScreen(Screen screen) {
        screens.add(screen);
        // The black background hides the pages beneath, and making the view clickable lets the
        // screen take taps on its empty parts instead of passing them to the pager.
        screen.view.setBackgroundColor(Color.BLACK);
        screen.view.setClickable(true);
        // -1 fills root; because it is added after the pager and after earlier screens, it draws
        // above all of them.
        root.addView(screen.view, new FrameLayout.LayoutParams(-1, -1));
    }

    public void closeScreen(Screen screen) {
        screens.remove(screen);
        root.removeView(screen.view);
    }

    /**
     * Gesture codes: 1 swipe right shows the previous page, 2 swipe left the next one, 3 long press
     * opens the settings menu, 4 swipe up the app list page, 5 swipe down the home page.
     */
    public void handleGesture(int code) {
        switch (code) {
            case 1:
                // Steps one page back or forward; at the first or last page the index stays where
                // it is, because ViewPager clamps it into range.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            case 2:
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            case 3:
                openWidgetMenu();
                return;
            case 4:
                pager.setCurrentItem(pageBuilder.dockColumns);
                return;
            default:
                pager.setCurrentItem(pageBuilder.gridRows);
        }
    }

    /**
     * Rebuilds every page, so a new theme colour, typeface or text style shows at once.
     */
    public void applyTheme() {
        int current = pager.getCurrentItem();
        // The registry's view list is emptied before a new adapter rebuilds the pages, and the
        // saved index then returns to the page that was showing.
        viewRegistry.views.clear();
        pager.setAdapter(new LauncherPagerAdapter(this));
        pager.setCurrentItem(current);
    }

    /**
     * Stores a new theme colour (hex digits without '#') and shows it on every page.
     */
    public void setThemeColor(String colorHex) {
        // The colour is stored before the rebuild because pages read it through getThemeColor,
        // which reads preferences, as they are built.
        preferences.putColor(R.string.pref_key__theme_color, colorHex);
        applyTheme();
    }

    /**
     * The settings menu: one entry a settings screen.
     */
    public static void openWidgetMenu() {
        Launcher launcher = instance;
        LinearLayout list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        // Uses two padding units at the sides and four at the top: 42 and 84 pixels on a 1080-wide
        // screen.
        list.setPadding(launcher.padding * 2, launcher.padding * 4, launcher.padding * 2, 0);
        String[] entries = launcher.getResources().getStringArray(R.array.settings_menu);
        for (int i = 0; i < entries.length; i++) {
            TextView item = new TextView(launcher);
            item.setText(entries[i]);
            item.setPadding(0, launcher.padding, 0, launcher.padding);
            ForecastText.styleText(item, 18, launcher.getTextStyle(), launcher.getThemeColor(), launcher.getThemeTypeface(), 0);
            // A copy of i made for each item, because the lambda needs an effectively final value;
            // each item then opens the settings entry at its own index.
            int entry = i;
            item.setOnClickListener(view -> launcher.openSettings(entry));
            list.addView(item);
        }
        new Screen().show(list);
    }

    public void openSettings(int entry) {
        // Entries 0 and 1 both open a SettingsHost and differ only in the adapter constructor
        // used. 2 and 3 open the colour and detail pages, 4 opens the keyboard panel, and 5 or any
        // higher index opens the options page.
        switch (entry) {
            case 0: {
                SettingsHost host = new SettingsHost();
                host.showPages(new LauncherPagerAdapter(host));
                return;
            }
            case 1: {
                SettingsHost host = new SettingsHost();
                host.showPages(new LauncherPagerAdapter(host, 0));
                return;
            }
            case 2: {
                ColorPage page = new ColorPage();
                page.showPages(new LauncherPagerAdapter(page, 0));
                return;
            }
            case 3: {
                DetailPage page = new DetailPage();
                page.showPages(new LauncherPagerAdapter(page, 0));
                return;
            }
            case 4:
                new KeyboardPanel(0).open();
                return;
            default:
                new OptionsPage().open();
        }
    }

    public String getThemeColor() {
        return preferences.getThemeColor();
    }

    /**
     * The theme typeface, the asset font, loaded once into SharedCache.map.
     */
    public Typeface getThemeTypeface() {
        // Looked up by fontPath in SharedCache.map: the first call reads the asset and stores it,
        // so later calls share one Typeface.
        Typeface typeface = (Typeface) SharedCache.map.get(pageBuilder.fontPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), pageBuilder.fontPath);
            SharedCache.map.put(pageBuilder.fontPath, typeface);
        }
        return typeface;
    }

    /**
     * The stored text style: 0 Small, 2 Medium, 4 Large.
     */
    public int getTextStyle() {
        // An unset preference reads as 0, Small.
        return preferences.getInt(R.string.pref_key__text_style, 0);
    }

    public String getThemeName() {
        return getString(R.string.theme_name);
    }
}
