/*
 * Strokes a rectangle from the view origin to (width, height), with corners shaped by the assigned
 * corner path effect. Its color comes from the hex string last passed to setText. The constructor
 * leaves the paint, path, effect and sizes unset, so callers have to fill these public fields
 * before the first draw. setText repaints only while the attached flag, kept by the window
 * callbacks, is true.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.style.TextStyleTarget;

/**
 * Rectangle outline drawn with a corner path effect.
 */

public final class OutlineView extends LinearLayout implements TextStyleTarget {

    public boolean attached = false;
    public String text;
    public CornerPathEffect cornerEffect;
    public int width;
    public int height;
    public int strokeWidth;
    public Paint paint;

    public Path path;

    public OutlineView(Context context) {
        super(context);
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setTypeface(Typeface typeface) {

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
        // text holds hex digits without the '#', so "ff0000" becomes "#ff0000", opaque red.
        // Color.parseColor throws IllegalArgumentException for any string it cannot read.
        paint.setColor(Color.parseColor("#" + text));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a quarter of the stored width, e.g. 8 gives a 2 px line.
        paint.setStrokeWidth(strokeWidth / 4f);
        paint.setPathEffect(cornerEffect);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, paint);
    }
}
