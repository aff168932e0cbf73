/*
 * Builds a positioned shortcut view from an ItemConfig and resolves its icon once, in the
 * constructor. Each draw paints a disc at half of backgroundAlpha and then the icon scaled inside
 * it. Every draw also reads ThemeStore's iconPadding, so a new padding shows on the next redraw.
 */
package app.icon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;


import app.core.ItemConfig;
import util.ForecastText;
import util.ThemeStore;
import app.core.AppEntry;

/**
 * A home shortcut: the app's icon on a disc in the theme colour, inset by the stored icon
 * padding. A tap launches the app.
 */
public final class AppIconView extends RelativeLayout {
    public final ItemConfig config;
    public final AppEntry app;
    public final Drawable icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AppIconView(Context context, ItemConfig config, AppEntry app) {
        super(context);
        this.config = config;
        this.app = app;
        Drawable appIcon = config.icon;
        if (appIcon == null) {
            try {
                appIcon = context.getPackageManager().getApplicationIcon(app.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package name falls back to the system's default activity icon rather
                // than leaving the view without one.
                appIcon = context.getPackageManager().getDefaultActivityIcon();
            }
        }
        icon = appIcon;
        // RelativeLayout skips onDraw by default; without this call the disc and the icon would
        // never be painted.
        setWillNotDraw(false);
        setLayoutParams(new LayoutParams(config.width, config.height));
        setX(config.x);
        setY(config.y);
        setClickable(config.clickable);
        setLongClickable(config.longClickable);
        setOnClickListener(view -> ForecastText.launchApp(app, view));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(config.width, config.height);
        paint.setColor(Color.parseColor("#" + config.themeColor));
        // Turns the percent into 0..255 and then halves it, so backgroundAlpha 100 gives 127.
        paint.setAlpha(255 * config.backgroundAlpha / 100 / 2);
        canvas.drawCircle(config.width / 2f, config.height / 2f, size / 2f, paint);
        // Works in integer percents of the smaller side. Size 200 with iconPadding 5 gives an
        // inset of 30, then iconPercent 80 gives (200 - 60) * 80 / 100 = 112, centred at left =
        // (width - 112) / 2.
        int inset = size * (10 + ThemeStore.getInstance().iconPadding) / 100;
        int iconSize = (size - inset * 2) * config.iconPercent / 100;
        int left = (config.width - iconSize) / 2;
        int top = (config.height - iconSize) / 2;
        icon.setBounds(left, top, left + iconSize, top + iconSize);
        icon.setAlpha(255 * config.iconAlpha / 100);
        icon.draw(canvas);
    }
}
