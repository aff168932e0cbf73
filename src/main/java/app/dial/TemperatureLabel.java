/*
 * Shows a prefixed high or low temperature as white centered text laid along a path: mode 0 uses
 * the max prefix and stored maximum, and any other mode the min prefix and stored minimum. The
 * constructor sizes the view through initSize, which creates the paint and path and sets the
 * prefix, and installs a TouchZoneAction. refresh reads the unit and temperature from the
 * WeatherData store and rebuilds the text, and reset reloads the prefix. Attaching to a window
 * schedules a delayed RefreshTask; until refresh runs, the text stays empty.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.R;

import app.graphics.ArcHelper;
import app.listener.DataListener;
import util.ForecastText;
import util.WeatherData;
import helper.DialMath;

/**
 * Draws the maximum (mode 0) or minimum temperature as text along a path.
 */

public final class TemperatureLabel extends RelativeLayout implements DataListener {
    public static final int DEFAULT_MODE = 0;

    public final Context context;
    public Typeface typeface;
    public final WeatherData prefs;

    /**
     * prefix, unitSymbol and temperature are the parts refresh joins into text, the only string
     * onDraw paints.
     */
    public String prefix = "";
    public String unitSymbol = "";
    public String text = "";
    public int temperature = 0;

    public boolean attached = false;
    public TextPaint textPaint;
    public Path path;
    public int width;
    public int height;
    /**
     * One sixtieth of the width, used for the stroke width and a side margin of the baseline.
     */
    public int unit;
    public float touchX;
    /**
     * Fixed at construction; reset, refresh, initSize and onDraw treat 0 as the maximum label and
     * any other value as the minimum.
     */
    public final int mode;

    public TemperatureLabel(Context context, int width, int height, String text, Typeface typeface, WeatherData prefs, int mode) {
        super(context);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.context = context;
                this.typeface = typeface;
                this.prefs = prefs;
                initSize(width, height);

                // Mode 1 hands TouchZoneAction the value 3 and every other mode 2, each with the
                // constructor's width and height.
                setOnTouchListener(new TouchZoneAction(this, context, width, height, 3));

                break;
            case 0:
            default:
                this.context = context;
                this.typeface = typeface;
                this.prefs = prefs;
                initSize(width, height);
                setOnTouchListener(new TouchZoneAction(this, context, width, height, 2));
                break;
        }

    }

    /**
     * The argument is ignored in every mode; the label's text only changes in refresh.
     */
    @Override
    public final void setText(String text) {
        switch (mode) {
            case 1:
                break;
            case 0:
            default:
                return;
        }

    }

    @Override
    public final void setTypeface(Typeface typeface) {
        switch (mode) {
            case 1:
                this.typeface = typeface;
                if (attached) {
                    invalidate();
                }
                break;
            case 0:
            default:
                this.typeface = typeface;
                if (attached) {
                    invalidate();
                }
                return;
        }
    }

    /**
     * Only the prefix changes here. The visible text keeps the old prefix until the next refresh,
     * because text is rebuilt there and not here.
     */
    @Override
    public final void reset() {
        switch (mode) {
            case 0:
                prefix = context.getResources().getString(R.string.max);
                if (attached) {
                    invalidate();
                }
                return;
            default:
                prefix = context.getResources().getString(R.string.min);
                if (attached) {
                    invalidate();
                }
                return;
        }
    }

    /**
     * text is rebuilt from the store before invalidating, so the next draw shows current values.
     */
    @Override
    public final void refresh() {
        switch (mode) {
            case 0:
                updateMaxTemperature();
                if (attached) {
                    invalidate();
                }
                return;
            default:
                updateMinTemperature();
                if (attached) {
                    invalidate();
                }
                return;
        }
    }

    /**
     * Reads the unit and the stored maximum, with 10 passed as the fallback. For a "C" unit, in
     * any case, the number is shown as stored; otherwise it goes through
     * ForecastText.convertTemperature first. Example: prefix P, value 10 and unit "C" give "P :
     * 10°C".
     */
    public final void updateMaxTemperature() {
        unitSymbol = prefs.getTemperatureUnit();
        temperature = prefs.getInt(R.string.pref_key__temp_max, 10);
        if ("C".equalsIgnoreCase(unitSymbol)) {
            text = prefix + " : " + temperature + "°" + unitSymbol;
        } else {
            text = prefix + " : " + ForecastText.convertTemperature(temperature) + "°" + unitSymbol;
        }
    }

    /**
     * Same as updateMaxTemperature but for the stored minimum, with 5 passed as the fallback.
     */
    public final void updateMinTemperature() {
        unitSymbol = prefs.getTemperatureUnit();
        temperature = prefs.getInt(R.string.pref_key__temp_min, 5);
        if ("C".equalsIgnoreCase(unitSymbol)) {
            text = prefix + " : " + temperature + "°" + unitSymbol;
        } else {
            text = prefix + " : " + ForecastText.convertTemperature(temperature) + "°" + unitSymbol;
        }
    }

    /**
     * When both sizes are zero it returns at once, leaving size, unit, paint, path and prefix
     * untouched. Otherwise unit is width / 60 by integer division, e.g. 600 gives 10 and 59 gives
     * 0.
     */
    public final void initSize(int width, int height) {
        switch (mode) {
            case 0:
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                unit = width / 60;

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();

                prefix = context.getResources().getString(R.string.max);
                return;
            default:
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                unit = width / 60;

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();

                prefix = context.getResources().getString(R.string.min);
                return;
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this has to run on a thread that has
     * one, as onAttachedToWindow does. The RefreshTask is posted 350 ms later, and only while
     * attached.
     */
    public final void postInvalidateDelayed() {
        switch (mode) {
            case 0:
                if (attached) {
                    new Handler().postDelayed(new RefreshTask(this), 350);
                }
                return;
            default:
                if (attached) {
                    new Handler().postDelayed(new RefreshTask(this), 350);
                }
                return;
        }
    }

    /**
     * The flag is set before postInvalidateDelayed is called, because that method schedules
     * nothing unless it is true.
     */
    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 1:
                super.onAttachedToWindow();
                attached = true;
                postInvalidateDelayed();
                break;
            case 0:
            default:
                super.onAttachedToWindow();
                attached = true;
                postInvalidateDelayed();
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 0:
            default:
                attached = false;
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0: {
                super.onDraw(canvas);
                // Stroke width is unit / 8, e.g. 1.25 for unit 10. CENTER alignment places the
                // text midway along the path length.
                textPaint.setStrokeWidth(unit / 8f);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(typeface);
                DialMath.setScaledTextSize(height, 20f, 100f, textPaint);

                path.reset();
                // The maximum label's baseline starts at a third of the width, 60 % down, and
                // heads toward x = width - unit, its end placed by ArcHelper.lineToRatio with the
                // same 60/100 ratio. For 600 by 200 with unit 10 it starts at (200, 120) and heads
                // to x = 590, keeping the label on the right.
                path.moveTo(width / 3f, height * 60f / 100f);
                ArcHelper.lineToRatio(height, 60f, 100f, path, width - unit);
                canvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
                return;
            }
            default: {
                super.onDraw(canvas);
                textPaint.setStrokeWidth(unit / 8f);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(typeface);
                DialMath.setScaledTextSize(height, 20f, 100f, textPaint);

                path.reset();
                // The minimum label uses the left side instead, running from x = unit to two
                // thirds of the width, e.g. 10 to 400 for a 600-wide view.
                path.moveTo(unit, height * 60f / 100f);
                ArcHelper.lineToRatio(height, 60f, 100f, path, width * 2f / 3f);
                canvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
                return;
            }
        }
    }
}
