/*
 * Draws a static icon in one color: three concentric rings, two outer quarter arcs, four radial
 * lines, two of them ending in filled dots, then translucent and thicker arc segments. size,
 * centerX, centerY, radius, inset, strokePaint and bounds are read but never assigned here, so
 * they must be set before the first draw. setText stores the color and redraws only while
 * attached; reset and setTypeface do nothing.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.style.TextStyleTarget;

/**
 * Icon drawn from rings, arcs and lines in the given color.
 */
public final class SunIconView extends RelativeLayout implements TextStyleTarget {

    /**
     * radius only sets the stroke width, at one third of it.
     */
    public int size, centerX, centerY, radius;
    public String color;
    
    public Paint strokePaint;
    public float startX, startY, endX;
    public double angle;
    /**
     * inset spaces the rings and sizes strokes and dots; arcRadius is scratch space reused by each
     * step, and later steps depend on the value it was left with.
     */
    public int inset, arcRadius;
    public RectF bounds;

    public boolean attached = false;

    public SunIconView(Context context) {
        super(context);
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
        // This custom view does not render text characters
    }

    @Override
    public final void reset() {
        // Nothing to reset
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        strokePaint.setStrokeWidth(radius / 3.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + color));

        int third = size / 3;
        angle = 0;
        startX = (float) (centerX + (size - third - inset) * Math.cos(angle));
        startY = (float) (centerY + (size - third - inset) * Math.sin(angle));

        endX = (float) (centerX + (size - size / 4) * Math.cos(angle));

        // The ring radii are third − 2 × inset, third, and third + 3 × inset / 2. With size 90 and
        // inset 6 they are 18, 30 and 39.
        arcRadius = third - 2 * inset;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0f, 360f, false, strokePaint);

        arcRadius = third;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0f, 360f, false, strokePaint);

        arcRadius = arcRadius + (3 * inset / 2);
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // On the outer radius, the arcs cover 180 to 270 (left to top) and 0 to 90 (right to
        // bottom).
        canvas.drawArc(bounds, 180f, 90f, false, strokePaint);
        canvas.drawArc(bounds, 0f, 90f, false, strokePaint);

        // Uses arcRadius still set from the outer arcs, so the left and right lines bridge the gap
        // from that radius in to the middle ring.
        angle = -1 * Math.PI;
        startX = (float) (centerX + arcRadius * Math.cos(angle));
        startY = (float) (centerY + arcRadius * Math.sin(angle));
        endX = (float) (centerX + third * Math.cos(angle));
        float endY = (float) (centerY + third * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        angle = 0;
        startX = (float) (centerX + arcRadius * Math.cos(angle));
        startY = (float) (centerY + arcRadius * Math.sin(angle));
        endX = (float) (centerX + third * Math.cos(angle));
        endY = (float) (centerY + third * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        angle = -1 * Math.PI / 2;
        // The vertical lines reach from size/2 + size/5 in to the middle ring: with size 90, from
        // 63 to 30. The dot sits at the outer end.
        startX = (float) (centerX + (size / 2 + size / 5) * Math.cos(angle));
        startY = (float) (centerY + (size / 2 + size / 5) * Math.sin(angle));
        endX = (float) (centerX + third * Math.cos(angle));
        endY = (float) (centerY + third * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);
        // Style switches to FILL for the dot and back to STROKE, so the later arcs are stroked.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, inset / (float) 3, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);

        angle = Math.PI / 2;
        startX = (float) (centerX + (size / 2 + size / 5) * Math.cos(angle));
        startY = (float) (centerY + (size / 2 + size / 5) * Math.sin(angle));
        endX = (float) (centerX + third * Math.cos(angle));
        endY = (float) (centerY + third * Math.sin(angle));
        canvas.drawLine(startX, startY, endX, endY, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, inset / (float) 3, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setStrokeWidth(2 * inset);
        // The "#80" prefix gives about half opacity. The negative sweeps run counterclockwise, so
        // the first segment covers 310 to 360.
        strokePaint.setColor(Color.parseColor("#80" + color));
        arcRadius = third - inset;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0f, -50f, false, strokePaint);
        canvas.drawArc(bounds, 270f, -50f, false, strokePaint);
        canvas.drawArc(bounds, 180f, -50f, false, strokePaint);
        canvas.drawArc(bounds, 90f, -50f, false, strokePaint);

        strokePaint.setStrokeWidth(3 * inset / (float) 2);
        // Integer division: with inset 6 the radius is 30 + 6 − 1 = 35.
        arcRadius = third + inset - inset / 6;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0f, 90f, false, strokePaint);
        canvas.drawArc(bounds, 180f, 90f, false, strokePaint);
    }
}
