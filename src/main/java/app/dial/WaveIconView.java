/*
 * Draws one closed path twice: first stroked in color, then filled with the same color at about
 * half opacity. The path starts at one fifth of the width and a quarter of size down, gets two
 * segments from ArcHelper.lineToOffset, then a line to four fifths of the width at the same
 * height, and closes back to the start. size, width, curveDepth, strokePaint and path must be set
 * before the first draw.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.style.TextStyleTarget;
import app.graphics.ArcHelper;

/**
 * Icon drawn as a closed four-sided outline with a translucent fill.
 */
public final class WaveIconView extends LinearLayout implements TextStyleTarget {

    /**
     * curveDepth is passed unchanged to both ArcHelper calls.
     */
    public int size, width, curveDepth;
    public String color;
    
    public Paint strokePaint;
    public Path path;

    public boolean attached = false;

    public WaveIconView(Context context) {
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
        // Custom graphics ignore font assignments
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

        // The outline stroke is half of size wide.
        strokePaint.setStrokeWidth(size / (float) 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + color));

        path.reset();
        path.moveTo(width / (float) 5, size / (float) 4);
        ArcHelper.lineToOffset(size, 4.0F, curveDepth, path, size / (float) 4);
        ArcHelper.lineToOffset(size, 4.0F, curveDepth, path, width - size / (float) 4);
        path.lineTo((float) width - width / (float) 5, size / (float) 4);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The fill is painted after the stroke, so the translucent layer covers the stroke's inner
        // half.
        strokePaint.setColor(Color.parseColor("#80" + color));
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, strokePaint);
    }
}
