/*
 * Draws a colored triangle pointing down, a darker inner triangle and a short vertical stroke near
 * the left edge, all tinted by the color held in text without its leading '#'. The owner must
 * assign paint, path, size, padding and strokeWidth before the first draw, since nothing in the
 * class creates them. setText stores the color and redraws only while attached; the typeface and
 * reset callbacks do nothing.
 */
package app.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import drawing.PathGeometry;
import helper.GeometryUtils;
import app.style.TextStyleTarget;
import util.ViewHelpers;

@SuppressLint ("ViewConstructor")
public final class ColorShapeView extends RelativeLayout implements TextStyleTarget {

    public int width;
    public int height;
    public String text;
    public Paint paint;
    public Path path;
    public int padding;
    public boolean attached;
    public int strokeWidth;

    @Override
    public void setText(String text) {
        this.text = text;
        if (attached)
        invalidate();
    }

    @Override
    public void setTypeface(final Typeface typeface) {
    }

    @Override
    public void reset() {

    }

    public ColorShapeView(final Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        final Paint paint = this.paint;
        paint.setStrokeWidth(strokeWidth);
        // Outer triangle, stroked with the "#" prefix and text; for a 200 by 200 view with padding
        // 10 its corners are (10,10), (190,10) and (100,190).
        ViewHelpers.setPaintColor(GeometryUtils.applyStyle(paint, Paint.Style.STROKE, "#"), text, paint);
        final int padding = this.padding;
        path.moveTo(padding, padding);
        final int width = this.width;
        path.lineTo(width - padding, padding);
        final int height = this.height;
        path.lineTo(width / 2F, height - padding);
        path.close();
        canvas.drawPath(path, paint);

        // The same triangle is filled, this time with the prefix "#99" instead of "#".
        ViewHelpers.setPaintColor(GeometryUtils.applyStyle(paint, Paint.Style.FILL, "#99"), text, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        // text must be hex digits that Color.parseColor accepts after '#', six or eight of them;
        // anything else makes parseColor throw IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + text));
        path.reset();
        final int pad4 = padding * 4;
        final int pad6 = padding * 6;
        // The inner triangle uses four and six times the padding as insets; with padding 10 its
        // top edge sits at y 40 and its apex at (width/2, height - 60).
        path.lineTo(PathGeometry.moveToInset(path, pad6, pad4, padding, 6, width), pad4);
        path.lineTo(width / 2F, height - pad6);
        PathGeometry.closeAndDraw(path, canvas, path, paint, Paint.Style.FILL);

        // #99000000 is black with alpha 0x99, so drawing the inner triangle again darkens it.
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawPath(path, paint);

        path.reset();
        // A segment at x = width/20 from a third to two thirds of the height; a 200 by 300 view
        // gives x 10 from y 100 to y 200, drawn with the paint style closeAndDraw left.
        path.moveTo(width / 20F, height / 3F);
        path.lineTo(width / 20F, height - height / 3F);
        path.close();
        canvas.drawPath(path, paint);
    }

}
