/*
 * Draws a pill-shaped outline in the stored colour and a square icon over it, all from public
 * fields that callers fill before the first draw. paint and icon must be set by then, and color
 * holds hex digits without '#'.
 */
package app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

/**
 * A button drawn as a rounded outline in the theme colour, with its icon in the middle.
 */
public final class IconButtonView extends RelativeLayout {
    public boolean attached;
    public String color;
    public int width;
    public int height;
    public int strokeWidth;
    public int iconSize;
    public int centerY;
    public Paint paint;
    public Drawable icon;
    public float touchX;

    public IconButtonView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#" + color));
        // The outline is inset by strokeWidth so the line stays inside the view, and the corner
        // radius of height / 2 makes both ends half circles. For example, width 300, height 100
        // and stroke 4 give a box from 4 to 296 by 4 to 96 with radius 50.
        canvas.drawRoundRect(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth, height / 2f, height / 2f, paint);
        int half = iconSize / 2;
        icon.setBounds(width / 2 - half, centerY - half, width / 2 + half, centerY + half);
        icon.draw(canvas);
    }
}
