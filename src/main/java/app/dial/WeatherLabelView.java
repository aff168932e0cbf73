/*
 * Draws the localized weather string as one white line centered on a baseline at 65% of the view
 * height. The label is read from resources in the constructor and again on reset, and setText is
 * ignored. The path and text paint are created only when the constructor gets a nonzero width or
 * height, and onDraw dereferences both.
 */
package app.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.R;

import app.graphics.ArcHelper;
import app.style.TextStyleTarget;

@SuppressLint ("ViewConstructor")
public final class WeatherLabelView extends RelativeLayout implements TextStyleTarget {

    public final Context context;
    public Path path;
    public String label = "";
    public int width;
    public int height;
    public TextPaint textPaint;
    public Typeface typeface;
    public boolean attached = false;

    @Override
    public void setText(String text) {

    }

    @Override
    public void setTypeface(Typeface type) {
        typeface = type;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void reset() {
        // Reads the string resource again and redraws while attached.
        label = context.getResources().getString(R.string.weather);
        if (attached) {
            invalidate();
        }
    }

    public WeatherLabelView(int width, int height, Context context, Typeface typeface) {
        super(context);
        // setTypeface runs before context is assigned; it only writes typeface and reads attached,
        // still false here, so no redraw is requested while the other fields are unset.
        setTypeface(typeface);
        this.context = context;
        // A layout skips onDraw unless told otherwise, and this view draws its label there.
        setWillNotDraw(false);
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            label = context.getResources().getString(R.string.weather);
        }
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
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Text size is 40% of the height; height 100 gives 40 px text on a baseline at y 65, and
        // the path spans 0 to width so the label is centered.
        textPaint.setTextSize(height * 40 / 100f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        path.reset();
        path.moveTo(0, height * 65 / 100f);
        ArcHelper.lineToRatio(height, 65f, 100f, path, width);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }
}
