/*
 * Draws two centered white lines of weather text: the condition in the upper part and the
 * temperature text in the lower part. refresh pulls both strings from the assigned WeatherData and
 * redraws while attached, and attaching posts a RefreshTask after 350 ms. Size, height, stroke
 * width, path, text paint and weather are assigned from outside; setText and reset do nothing.
 */
package app.dial;

import android.annotation.SuppressLint;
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
import util.WeatherData;

@SuppressLint ("ViewConstructor")
public final class WeatherConditionView extends RelativeLayout implements DataListener {

    public static final int DEFAULT_FLAG = 0;
    public int size;
    public int height;
    public int strokeWidth;
    public Typeface typeface;
    public WeatherData weather;
    public Path path;
    public TextPaint textPaint;
    public String conditionText;
    public String temperatureText;
    public float touchX;
    public boolean attached;

    @Override
    public void setText(final String text) {

    }

    @Override
    public void setTypeface(final Typeface type) {
        typeface = type;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void refresh() {
        WeatherData weather = this.weather;
        temperatureText = weather.getTemperatureText();
        // The condition is read under its preference key, with "Clear" passed as the default.
        conditionText = weather.getString(R.string.pref_key__temp_condition, "Clear");
        if (attached) {
            invalidate();
        }
    }

    public WeatherConditionView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new RefreshTask(this), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int size = this.size;
        final int height = this.height;
        final TextPaint textPaint = this.textPaint;
        final int strokeWidth = this.strokeWidth;
        textPaint.setStrokeWidth(strokeWidth / 8f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // Both lines share one size, 35% of the height; height 100 gives 35 px text with baselines
        // at y 30 and y 80.
        textPaint.setTextSize(height * 35 / 100f);
        // The path is reused, so it is reset before each line; otherwise the second baseline would
        // extend the first path and the text would follow both.
        path.reset();
        path.moveTo(strokeWidth, height * 30 / 100f);
        // Each baseline spans x strokeWidth to size - strokeWidth, so centered text sits at the
        // middle of the view's width.
        ArcHelper.lineToRatio(height, 30f, 100f, path, size - strokeWidth);
        canvas.drawTextOnPath(conditionText, path, 0, 0, textPaint);
        path.reset();
        path.moveTo(strokeWidth, height * 80 / 100f);
        ArcHelper.lineToRatio(height, 80f, 100f, path, size - strokeWidth);
        canvas.drawTextOnPath(temperatureText, path, 0, 0, textPaint);
    }

}
