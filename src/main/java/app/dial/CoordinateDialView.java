/*
 * Draws a dial with three forecast ranges and their day labels. The constructor derives stroke
 * width, center and radius from the given width and height, and installs a touch listener.
 * refresh() loads the model, rebuilds the unit, the three high-low strings and the day labels,
 * then requests a redraw if attached. Attaching schedules that refresh 350 ms later. onDraw
 * strokes three outer segments, an inner arc and six radial dividers, then writes each range and
 * label on an arc path. setText and setTypeface only store values and redraw.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.listener.DataListener;
import util.ForecastText;
import util.WeatherData;

/**
 * Dial showing three temperature ranges with their labels written along arcs.
 */
public final class CoordinateDialView extends RelativeLayout implements DataListener {

    public static final int ZERO = 0;

    // Data model
    public final WeatherData model;

    /**
     * Hex digits without '#', parsed with a "#" prefix when drawing.
     */
    public String color;
    /**
     * Holds the height passed to the constructor; text size and label offset scale from it.
     */
    public int size;
    public Typeface typeface;

    // Geometry
    public int strokeWidth;
    public int centerX, centerY, radius;
    public RectF bounds;
    public Path arcPath;
    public float touchX, startX, startY, endX;
    public double angle;

    // Paints
    public TextPaint textPaint;
    public Paint strokePaint;

    /**
     * The strings start empty, so a draw before the first refresh writes empty text.
     */
    public String unit = "";
    public String line1 = "", line2 = "", line3 = "";
    public String label1 = "", label2 = "", label3 = "";

    public boolean attached = false;

    public CoordinateDialView(final int width, final int height, Context context, final Typeface typeface,
                              final WeatherData model, String color) {
        super(context);

        this.typeface = typeface;
        this.model = model;

        // Only when both dimensions are zero are bounds, arcPath and both paints left unset. A
        // zero width with a nonzero height still takes the else branch.
        if (width == ZERO && height == ZERO) {
            // Zero bounds: no drawing objects are created
        } else {
            this.size = height;
            // Integer division: a width of 700 gives weight 20 and strokeWidth 10; any width below
            // 70 gives strokeWidth 0.
            final int weight = width / 35;
            this.color = color;

            strokeWidth = weight / 2;
            centerX = width / 2;
            centerY = height / 2;

            radius = ZERO;
            // Radius comes from the smaller half-dimension less the stroke. For 700 × 500 that is
            // 250 − 10 = 240.
            if (height < width) {
                radius = centerY - strokeWidth;
            } else {
                radius = centerX - strokeWidth;
            }

            bounds = new RectF();
            arcPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        // Touch handling
        setOnTouchListener(new TouchZoneAction(this, context, width, height, 1));
    }

    @Override
    public final void setText(String color) {
        this.color = color;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void reset() {
        // Updates only the day labels; the unit and temperature lines keep their last values until
        // refresh().
        label1 = ForecastText.dayLabel(1);
        label2 = ForecastText.dayLabel(2);
        label3 = ForecastText.dayLabel(3);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
        updateText();
        if (attached) {
            invalidate();
        }
    }

    public final void updateText() {
        final WeatherData d = model;
        // The model is loaded before every read, so each refresh uses freshly loaded values.
        d.load();
        unit = d.getTemperatureUnit();

        label1 = ForecastText.dayLabel(1);
        label2 = ForecastText.dayLabel(2);
        label3 = ForecastText.dayLabel(3);

        int h1 = d.getDay1High();
        int l1 = d.getDay1Low();
        int h2 = d.getDay2High();
        int l2 = d.getDay2Low();
        int h3 = d.getDay3High();
        int l3 = d.getDay3Low();

        // When the unit is "C" in any case, values are shown as stored; otherwise each passes
        // through ForecastText.convertTemperature. Highs 24 and lows 15 give "24-15°C".
        if ("C".equalsIgnoreCase(unit)) {
            line1 = h1 + "-" + l1 + "°" + unit;
            line2 = h2 + "-" + l2 + "°" + unit;
            line3 = h3 + "-" + l3 + "°" + unit;
        } else {
            line1 = ForecastText.convertTemperature(h1) + "-" + ForecastText.convertTemperature(l1) + "°" + unit;
            line2 = ForecastText.convertTemperature(h2) + "-" + ForecastText.convertTemperature(l2) + "°" + unit;
            line3 = ForecastText.convertTemperature(h3) + "-" + ForecastText.convertTemperature(l3) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Refresh shortly after being attached
        new Handler().postDelayed(() -> refresh(), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Outer arc segments
        strokePaint.setStyle(Paint.Style.STROKE);
        // Every arc and divider is stroked at one third of strokeWidth.
        strokePaint.setStrokeWidth(strokeWidth / 3.0f);
        strokePaint.setColor(Color.parseColor("#" + color));
        
        int r = radius;
        bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);

        // Three 38° segments start 41° apart, at 210, 251 and 292, leaving 3° gaps and ending at
        // 330. Canvas angles run clockwise from 3 o'clock, so 270 is the top of the dial.
        canvas.drawArc(bounds, 210, 38, false, strokePaint);
        canvas.drawArc(bounds, 210 + 41, 38, false, strokePaint);
        canvas.drawArc(bounds, 210 + 41 * 2, 38, false, strokePaint);

        // Inner arc
        int innerR = r / 2;
        bounds.set(centerX - innerR, centerY - innerR, centerX + innerR, centerY + innerR);
        canvas.drawArc(bounds, 210, 120, false, strokePaint);

        // Six radial lines between the inner and the outer arcs (indices 0 to 5), one at each end of
        // the three outer segments
        // Line 0
        angle = Math.toRadians(210);
        startX = (float) (centerX + radius * Math.cos(angle));
        startY = (float) (centerY + radius * Math.sin(angle));
        // radius / 2 is integer division before the multiplication, so radius 241 gives 120.
        endX = (float) (centerX + radius / 2 * Math.cos(angle));
        float endY = (float) (centerY + radius / 2 * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        // Line 1
        angle = Math.toRadians(248);
        startX = (float) (centerX + radius * Math.cos(angle));
        startY = (float) (centerY + radius * Math.sin(angle));
        endX = (float) (centerX + radius / 2 * Math.cos(angle));
        endY = (float) (centerY + radius / 2 * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        // Line 2
        angle = Math.toRadians(251);
        startX = (float) (centerX + radius * Math.cos(angle));
        startY = (float) (centerY + radius * Math.sin(angle));
        endX = (float) (centerX + radius / 2 * Math.cos(angle));
        endY = (float) (centerY + radius / 2 * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        // Line 3
        angle = Math.toRadians(289);
        startX = (float) (centerX + radius * Math.cos(angle));
        startY = (float) (centerY + radius * Math.sin(angle));
        endX = (float) (centerX + radius / 2 * Math.cos(angle));
        endY = (float) (centerY + radius / 2 * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        // Line 4
        angle = Math.toRadians(292);
        startX = (float) (centerX + radius * Math.cos(angle));
        startY = (float) (centerY + radius * Math.sin(angle));
        endX = (float) (centerX + radius / 2 * Math.cos(angle));
        endY = (float) (centerY + radius / 2 * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        // Line 5
        angle = Math.toRadians(330);
        startX = (float) (centerX + radius * Math.cos(angle));
        startY = (float) (centerY + radius * Math.sin(angle));
        endX = (float) (centerX + radius / 2 * Math.cos(angle));
        endY = (float) (centerY + radius / 2 * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        // Render Circular Curved Text Paths
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 5% of size, so a size of 500 gives 25 px text.
        textPaint.setTextSize(5 * size / 100.0f);

        // Text follows an arc at 80% of the radius in integer math: 240 × 80 / 100 = 192.
        int textR = radius * 80 / 100;
        bounds.set(centerX - textR, centerY - textR, centerX + textR, centerY + textR);

        // The path is reset before each addArc, so it holds only one 38° arc. With CENTER
        // alignment and hOffset 0, the text is centered along that arc.
        arcPath.reset();
        arcPath.addArc(bounds, 210, 38);
        canvas.drawTextOnPath(line1, arcPath, ZERO, ZERO, textPaint);
        // Positive vOffset moves text to the right of the clockwise path, which here points toward
        // the center, so the label sits inside its range line by 10% of size.
        canvas.drawTextOnPath(label1, arcPath, ZERO, 10 * size / 100f, textPaint);

        arcPath.reset();
        arcPath.addArc(bounds, 251, 38);
        canvas.drawTextOnPath(line2, arcPath, ZERO, ZERO, textPaint);
        canvas.drawTextOnPath(label2, arcPath, ZERO, 10 * size / 100f, textPaint);

        arcPath.reset();
        arcPath.addArc(bounds, 292, 38);
        canvas.drawTextOnPath(line3, arcPath, ZERO, ZERO, textPaint);
        canvas.drawTextOnPath(label3, arcPath, ZERO, 10 * size / 100f, textPaint);
    }
}
