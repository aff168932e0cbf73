/*
 * Shows a temperature inside a ring: a stroked circle, the same circle filled with a vertical
 * gradient derived from the color in text, and a centered white label such as 25°C. refresh calls
 * loadTemperature, which reads the assigned WeatherData and rebuilds the label, then redraws while
 * attached; attaching posts a RefreshTask after 350 ms. setText builds the gradient from the
 * current height, so height must be set before it, and a later height change takes effect only
 * when setText runs again. paint, path, textPaint and weather come from outside.
 */
package app.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.graphics.ArcHelper;
import helper.GeometryUtils;
import app.listener.DataListener;
import util.ForecastText;
import util.WeatherData;
import util.ViewHelpers;

@SuppressLint ("ViewConstructor")
public final class TemperatureView extends RelativeLayout implements DataListener {

    public int strokeWidth;
    public int temperature;
    public String unit;
    public String text;
    public String label;
    public LinearGradient gradient;
    public Paint paint;
    public int size;
    public int height;
    public Path path;
    public Typeface typeface;
    public WeatherData weather;
    public TextPaint textPaint;
    public float touchX;
    public boolean attached;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void setText(final String text) {
        this.text = text;

        // The gradient runs from y 0 to height, its ends built from text with the prefixes "#25"
        // and "#A6"; REPEAT tiles it beyond height.
        gradient = new LinearGradient(0, 0, 0, height, app.color.ColorGradients.parseColor("#25", text),
                app.color.ColorGradients.parseColor("#A6", text),
                Shader.TileMode.REPEAT);
        if (attached) {
            invalidate();
        }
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
        loadTemperature();
        if (attached) {
            invalidate();
        }
    }

    public void loadTemperature() {
        WeatherData weather = this.weather;
        temperature = weather.getTemperature();
        unit = weather.getTemperatureUnit();
        // Celsius is shown as stored, e.g. 25 with unit "C" gives "25°C"; any other unit goes
        // through convertTemperature first, with the unit string appended as stored.
        label = "C".equals(unit) ? (temperature + "°" + unit) :
                (ForecastText.convertTemperature(temperature) + "°" + unit);
    }

    public TemperatureView(Context context) {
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
        final Paint paint = this.paint;
        // reset clears the shader set at the end of the previous draw; without it the outline
        // circle would be painted with the gradient.
        paint.reset();
        paint.setAntiAlias(true);
        final int strokeWidth = this.strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        ViewHelpers.setPaintColor(GeometryUtils.applyStyle(paint, Paint.Style.STROKE, "#"), text, paint);
        // For size and height 200 the center is (100,100) and the radius 96, leaving 4 px on each
        // side before the stroke.
        final float centerX = (float) size / 2, centerY = (float) height / 2, radius = (float) size * 48 / 100;
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth * 2);
        ViewHelpers.setPaintColor(new StringBuilder("#"), text, paint);
        // The shader supplies the fill colors, while the paint color set just before still
        // contributes its alpha.
        paint.setShader(gradient);
        canvas.drawCircle(centerX, centerY, radius, paint);

        final TextPaint textPaint = this.textPaint;
        textPaint.setStrokeWidth(strokeWidth / 8f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // Text size is a quarter of the height; height 200 gives size 50 and a baseline at y 116.
        textPaint.setTextSize(height * 25 / 100f);
        final Path path = this.path;
        path.reset();
        path.moveTo(strokeWidth, height * 58 / 100f);
        // The path runs from x strokeWidth to size - strokeWidth at 58% of the height, and center
        // alignment puts the label at its midpoint.
        ArcHelper.lineToRatio(height, 58f, 100f, path, size - strokeWidth);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }

}
