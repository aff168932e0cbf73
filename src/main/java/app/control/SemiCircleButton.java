/*
 * Paints the lower half of a circle hung from the view's top edge, using sizes fixed at
 * construction. A translucent filled wedge is drawn first and a solid arc over it.
 */
package app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * The lower half of a ring in the given colour (hex digits without '#'), as wide as the view.
 */
public final class SemiCircleButton extends RelativeLayout {
    public final int width;
    public final int height;
    public final String color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SemiCircleButton(int width, int height, Context context, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = width / 40f;
        // The oval spans from stroke - height to height - stroke, so it is centred on y 0. Width
        // 400 and height 200 give (10, -190, 390, 190), and the arc bottoms out at y 190.
        RectF oval = new RectF(stroke, stroke - height, width - stroke, height - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#40" + color));
        // Sweeping 180 degrees from 0 runs clockwise through the bottom of the oval. Passing true
        // closes the fill as a wedge at the centre, while the outline below passes false to draw
        // only the curve.
        canvas.drawArc(oval, 0f, 180f, true, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawArc(oval, 0f, 180f, false, paint);
    }
}
