/*
 * Paints a disc at quarter opacity and then a solid ring of the same colour on top of it. Both are
 * centred and sized from the width and height fixed at construction, so a resize does not change
 * the drawing.
 */
package app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * A round button: a translucent disc ringed in the given colour (hex digits without '#').
 */
public final class RoundButton extends RelativeLayout {
    public final int width;
    public final int height;
    public final String color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundButton(int width, int height, Context context, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = width / 30f;
        // The radius leaves room for the stroke inside the smaller side: 300 by 300 gives a stroke
        // of 10 and a radius of 140.
        float radius = Math.min(width, height) / 2f - stroke;
        paint.setStyle(Paint.Style.FILL);
        // "#40" adds an alpha byte in front, so color must be six hex digits for the ARGB string
        // to parse.
        paint.setColor(Color.parseColor("#40" + color));
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
    }
}
