/*
 * Draws a weather dial in the lower half of a circle: an outer ring in three segments, one for
 * each forecast day, an inner arc, radial dividers, and each day's label with its high-low range
 * written along the arcs. DataListener callbacks feed it: refresh reloads weather and rebuilds the
 * strings, reset rebuilds only the day labels, and setText and setTypeface change the colour
 * source and the font. Each callback redraws only while attached is true. Attaching sets that flag
 * and schedules a RefreshTask 350 ms later. onDraw uses the geometry fields and paints as they
 * stand, so they must be assigned before the first draw.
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

import helper.GeometryUtils;
import app.listener.DataListener;
import util.ForecastText;
import util.WeatherData;
import util.ViewHelpers;
import helper.DialMath;

public final class WeatherDialView extends RelativeLayout implements DataListener {

    /**
     * Never drawn as text; onDraw passes it to ViewHelpers.setPaintColor with a "#" builder to
     * colour the rings and dividers.
     */
    public String title;
    public int highTemp;
    /**
     * The outer ring uses radius, the inner arc and the inner ends of the dividers use radius / 2,
     * and the text arcs use 70% of radius, all centred on centerX and centerY.
     */
    public int radius;
    public int centerX;
    public int centerY;
    public Paint strokePaint;
    public TextPaint textPaint;
    public Typeface typeface;
    public int viewWidth;

    public String labelTop;
    public String labelMiddle;
    public String labelBottom;

    public String topRange;
    public String middleRange;
    public String bottomRange;
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public int viewHeight;
    public RectF arcBounds;
    public Path arcPath;
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; the callbacks use it to skip
     * invalidate while off screen.
     */
    public boolean attached;
    /**
     * Written by TouchZoneAction in mode 0 on each touch down.
     */
    public float touchX;
    public String unit;
    public double angle;
    /**
     * Must be set before refresh or updateValues runs, because updateValues calls load on it
     * directly.
     */
    public WeatherData weather;
    
    public WeatherDialView(Context c) {
        super(c);
    }

    @Override
    public final void setText(String title) {
        this.title = title;
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public final void reset() {
        // Unlike refresh, this leaves topRange, middleRange and bottomRange as they were.
        labelTop = ForecastText.dayLabel(4);
        labelMiddle = ForecastText.dayLabel(5);
        labelBottom = ForecastText.dayLabel(6);
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
        updateValues();
        if (attached) invalidate();
    }

    /**
     * Loads weather, then builds a label and a "high-low°unit" string for each of three days,
     * taking the unit from the same data.
     */
    public final void updateValues() {
        WeatherData data = weather;
        data.load();
        unit = data.getTemperatureUnit();

        labelTop = ForecastText.dayLabel(4);
        labelMiddle = ForecastText.dayLabel(5);
        labelBottom = ForecastText.dayLabel(6);

        int high1 = data.getHigh1();
        int low1 = data.getLow1();
        int high2 = data.getHigh2();
        int low2 = data.getLow2();
        int high3 = data.getHigh3();
        int low3 = data.getLow3();

        // Example: unit "c", high1 20 and low1 12 give topRange "20-12°c". Any other unit sends
        // each value through convertTemperature first.
        if ("C".equalsIgnoreCase(unit)) {
            topRange = high1 + "-" + low1 + "\u00B0" + unit;
            middleRange = high2 + "-" + low2 + "\u00B0" + unit;
            bottomRange = high3 + "-" + low3 + "\u00B0" + unit;
        } else {
            topRange = ForecastText.convertTemperature(high1) + "-" + ForecastText.convertTemperature(low1) + "\u00B0" + unit;
            middleRange = ForecastText.convertTemperature(high2) + "-" + ForecastText.convertTemperature(low2) + "\u00B0" + unit;
            bottomRange = ForecastText.convertTemperature(high3) + "-" + ForecastText.convertTemperature(low3) + "\u00B0" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The no-argument Handler posts on the looper of the thread that attaches the view, so the
        // refresh runs there after 350 ms.
        new Handler().postDelayed(new RefreshTask(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The flag is cleared before super runs, so callbacks arriving during detach no longer
        // invalidate.
        attached = false;
        super.onDetachedFromWindow();
    }
    
    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        strokePaint.setStrokeWidth(viewWidth / 3.0F);
        strokePaint.setStyle(Paint.Style.STROKE);
        ViewHelpers.setPaintColor(new StringBuilder("#"), title, strokePaint);
        
        angle = 0.0;
        lineStartX = (float) DialMath.pointX(0.0, radius - radius / 3 - highTemp, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius - radius / 3 - highTemp, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius - radius / 4, centerX);

        // outer ring split into three segments, inner ring as one arc
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Android measures arc angles in degrees clockwise from three o'clock, so these three 38°
        // segments (30–68, 71–109, 112–150) lie below the centre, separated by 3° gaps.
        c.drawArc(this.arcBounds, 30.0f, 38.0f, false, this.strokePaint);
        c.drawArc(this.arcBounds, 71.0f, 38.0f, false, this.strokePaint);
        c.drawArc(this.arcBounds, 112.0f, 38.0f, false, this.strokePaint);
        int halfRadius = this.radius / 2;
        arcBounds.set(centerX - halfRadius, centerY - halfRadius, centerX + halfRadius, centerY + halfRadius);
        // A single 120° arc from 30 to 150 spans the same range as the three outer segments
        // together.
        c.drawArc(this.arcBounds, 30.0f, 120.0f, false, this.strokePaint);

        // radial dividers between the outer and inner ring
        ViewHelpers.setPaintColor(new StringBuilder("#"), title, strokePaint);
        this.strokePaint.setStrokeWidth(viewWidth / 3.0F);
        // Angles are radians, one at each end of the three outer segments. Each divider runs from
        // the outer radius in to radius / 2, which is the inner ring's radius.
        angle = Math.toRadians(150);
        // Each divider passes DialMath.pointX and GeometryUtils.pointY the angle, a distance and
        // the centre coordinate, once for the outer end and once for the inner end.
        lineStartX = (float) DialMath.pointX(angle, radius, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius / 2, centerX);
        float endY = (float) GeometryUtils.pointY(angle, radius / 2, centerY);
        c.drawLine(lineStartX, lineStartY, lineEndX, endY, this.strokePaint);
        angle = Math.toRadians(112);
        lineStartX = (float) DialMath.pointX(angle, radius, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius / 2, centerX);
        endY = (float) GeometryUtils.pointY(angle, radius / 2, centerY);
        c.drawLine(lineStartX, lineStartY, lineEndX, endY, this.strokePaint);
        angle = Math.toRadians(109);
        lineStartX = (float) DialMath.pointX(angle, radius, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius / 2, centerX);
        endY = (float) GeometryUtils.pointY(angle, radius / 2, centerY);
        c.drawLine(lineStartX, lineStartY, lineEndX, endY, this.strokePaint);
        angle = Math.toRadians(71);
        lineStartX = (float) DialMath.pointX(angle, radius, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius / 2, centerX);
        endY = (float) GeometryUtils.pointY(angle, radius / 2, centerY);
        c.drawLine(lineStartX, lineStartY, lineEndX, endY, this.strokePaint);
        angle = Math.toRadians(68);
        lineStartX = (float) DialMath.pointX(angle, radius, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius / 2, centerX);
        endY = (float) GeometryUtils.pointY(angle, radius / 2, centerY);
        c.drawLine(lineStartX, lineStartY, lineEndX, endY, this.strokePaint);
        angle = Math.toRadians(30);
        lineStartX = (float) DialMath.pointX(angle, radius, centerX);
        lineStartY = (float) GeometryUtils.pointY(angle, radius, centerY);
        lineEndX = (float) DialMath.pointX(angle, radius / 2, centerX);
        endY = (float) GeometryUtils.pointY(angle, radius / 2, centerY);
        c.drawLine(lineStartX, lineStartY, lineEndX, endY, this.strokePaint);

        // labels and ranges written along the arcs
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Example: viewHeight 400 gives 20 px text, and the range line below is offset by 40 px.
        textPaint.setTextSize(viewHeight * 5 / 100.0F);

        // Example: radius 200 puts the text arc at 140, between the outer ring at 200 and the
        // inner arc at 100.
        int textRadius = (radius * 70) / 100;
        arcBounds.set(centerX - textRadius, centerY - textRadius,
            centerX + textRadius, centerY + textRadius);

        int height = viewHeight;

        arcPath.reset();
        // The negative sweep runs the path from 68° back to 30°, so text on the lower half of the
        // circle reads left to right instead of upside down; labelTop sits on the 30–68 segment.
        arcPath.addArc(arcBounds, 68f, -38f);
        c.drawTextOnPath(labelTop, arcPath, 0f, 0f, textPaint);
        // Same path, pushed off it by 10% of the view height, so the range forms a second line
        // under the day label.
        c.drawTextOnPath(topRange, arcPath, 0f, height * 10.0F / 100f, textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 109f, -38f);
        c.drawTextOnPath(labelMiddle, arcPath, 0f, 0f, textPaint);
        c.drawTextOnPath(middleRange, arcPath, 0f, height * 10.0F / 100f, textPaint);

        arcPath.reset();
        // labelBottom goes on the 112–150 segment, the farthest clockwise of the three.
        arcPath.addArc(arcBounds, 150f, -38f);
        c.drawTextOnPath(labelBottom, arcPath, 0f, 0f, textPaint);
        c.drawTextOnPath(bottomRange, arcPath, 0f, height * 10.0F / 100f, textPaint);
    }
}
