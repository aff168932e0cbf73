/*
 * Builds the whole page once, in the constructor, from Launcher.instance's screen size and theme.
 * It adds a full-size frame, places an inset ScrollView over it and puts one row per launchable
 * app in a vertical list. Nothing updates the list afterwards, so later changes to installed apps
 * show only when a new controller is built.
 */
package app.launcher.pager;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;

import app.decor.PatternView;
import util.ForecastText;
import app.core.AppEntry;

/**
 * The app list page: the launchable apps, icon and label in label order, scrolling inside the
 * panel frame drawn in the theme colour. A tap on an app launches it.
 */
public final class SidePanelController {
    public final RelativeLayout layout;
    public final LinearLayout list;

    public SidePanelController(RelativeLayout layout) {
        this.layout = layout;
        Launcher launcher = Launcher.instance;
        PatternView frame = new PatternView(launcher, launcher.screenWidth, launcher.screenHeight, launcher.getThemeColor());
        frame.setWillNotDraw(false);
        // -1 is MATCH_PARENT, so the frame fills the layout; because it is added first, the
        // scrolling list draws above it.
        layout.addView(frame, new RelativeLayout.LayoutParams(-1, -1));
        ScrollView scroll = new ScrollView(launcher);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -1);
        // The inset is three units of screenWidth / 40 on every side, divided first as integers: a
        // 1080-pixel width gives 27 * 3 = 81 pixels.
        int inset = launcher.screenWidth / 40 * 3;
        scrollParams.setMargins(inset, inset, inset, inset);
        layout.addView(scroll, scrollParams);
        list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        PackageManager pm = launcher.getPackageManager();
        // Icons are square at one eighth of the screen width, 135 pixels on a 1080-pixel screen.
        int iconSize = launcher.screenWidth / 8;
        for (ResolveInfo info : ForecastText.launchableApps()) {
            LinearLayout row = new LinearLayout(launcher);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, launcher.padding / 2, 0, launcher.padding / 2);
            ImageView icon = new ImageView(launcher);
            icon.setImageDrawable(info.loadIcon(pm));
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView label = new TextView(launcher);
            label.setText(info.loadLabel(pm));
            label.setPadding(launcher.padding, 0, 0, 0);
            ForecastText.styleText(label, 16, launcher.getTextStyle(), "FFFFFF", launcher.getThemeTypeface(), 0);
            row.addView(label);
            // Each row gets a fresh AppEntry holding only the package name, so every click
            // listener captures its own app.
            AppEntry app = new AppEntry();
            app.packageName = info.activityInfo.packageName;
            row.setOnClickListener(view -> ForecastText.launchApp(app, view));
            list.addView(row);
        }
    }
}
