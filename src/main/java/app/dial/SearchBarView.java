/*
 * Draws a search bar as a stroked outline plus a white hint string laid along a path. reset loads
 * the hint from the search string resource, setText supplies the outline color as hex digits, and
 * setTypeface sets the hint's font; each repaints only while attached. The paint, text paint, path
 * and sizes are public fields the constructor does not set, so they have to be assigned, and reset
 * called, before the first draw.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.LinearLayout;

import com.lw.creativelauncher.R;

import app.graphics.ArcHelper;
import app.style.TextStyleTarget;

/**
 * Search bar outline with a search hint drawn along a path.
 */

public final class SearchBarView extends LinearLayout implements TextStyleTarget {

    public static final int DEFAULT_MODE = 0;

    public Context context;
    public Typeface typeface;
    public String text;

    public boolean attached = false;
    public Paint paint;

    public TextPaint textPaint;
    public Path path;
    public int width;
    public int height;
    public int strokeWidth;
    public String hint;
    public float touchX;

    @Override
    public final void setText(String text) {
        this.text = text;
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
        hint = context.getResources().getString(R.string.search);
        if (attached) {
            invalidate();
        }
    }

    public SearchBarView(Context context) {
        super(context);
        this.context = context;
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
        paint.setStrokeWidth(strokeWidth / 4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + text));

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // After the top edge along y = 0, the two ArcHelper.lineToOffset calls continue the
        // outline toward x = width and then x = 0, placed from strokeWidth, 3 and the height, and
        // close() returns to the origin.
        ArcHelper.lineToOffset(strokeWidth, 3f, (float) height, path, (float) width);
        ArcHelper.lineToOffset(strokeWidth, 3f, (float) height, path, 0f);
        path.close();

        canvas.drawPath(path, paint);

        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Text size is a quarter of the view height, e.g. 200 px high gives 50 px text.
        textPaint.setTextSize(height * 25 / 100f);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // The same Path is reused for the hint baseline, so it is reset after the outline is
        // drawn. The baseline starts at 20 % of the width and 65 % of the height, e.g. (120, 130)
        // for a 600 by 200 view.
        path.reset();
        path.moveTo(width * 20 / 100f, height * 65f / 100f);
        ArcHelper.lineToRatio(height, 65f, 100f, path, (float) width);
        canvas.drawTextOnPath(hint, path, 0, 0, textPaint);
    }
}
