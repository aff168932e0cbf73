/*
 * Paints fixed bars from LEVELS, each a percentage of the view's height, and reads the theme
 * colour again on every draw, so a theme change shows on the next redraw.
 */
package app.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.Launcher;

/**
 * Equalizer bars in the theme colour, rising from the bottom of the view.
 */
public final class EqualizerView extends RelativeLayout {
    public static final int[] LEVELS = {30, 55, 80, 45, 95, 65, 40, 75, 50, 90, 35, 60};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EqualizerView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        float slot = getWidth() / (float) LEVELS.length;
        for (int i = 0; i < LEVELS.length; i++) {
            float top = getHeight() - getHeight() * LEVELS[i] / 100f;
            // Each bar fills the middle half of its slot. Width 480 gives a slot of 40 and bar 0
            // from 10 to 30; height 200 with level 30 puts its top at 140.
            canvas.drawRect(i * slot + slot / 4, top, (i + 1) * slot - slot / 4, getHeight(), paint);
        }
    }
}
