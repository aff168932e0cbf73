package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * The weather page's reload button: a ring in the theme colour around the reload icon, filled
 * while a reload is running (spinning), when spinAnimation turns it.
 */
public final class ReloadButton extends RelativeLayout {
    public boolean spinning;
    public String strokeColor;
    public int iconPadding;
    public int iconRadius;
    public int iconDivider;
    public int centerX;
    public int centerY;
    public Paint animColors;
    public Animation spinAnimation;

    public ReloadButton(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = iconRadius / 2f - iconDivider;
        animColors.setStyle(Paint.Style.FILL);
        animColors.setColor(Color.parseColor((spinning ? "#80" : "#20") + strokeColor));
        canvas.drawCircle(centerX, centerY, radius, animColors);
        animColors.setStyle(Paint.Style.STROKE);
        animColors.setStrokeWidth(iconDivider);
        animColors.setColor(Color.parseColor("#" + strokeColor));
        canvas.drawCircle(centerX, centerY, radius, animColors);
    }
}
