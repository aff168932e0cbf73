/*
 * Draws the given colours as equal bands across the width, with the selected band at full height
 * and the others inset by an eighth of the height at top and bottom. Every touch maps the finger's
 * x to a band and redraws, but only ACTION_UP passes that colour to launcher.setThemeColor.
 */
package settings;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.creativelauncher.Launcher;

import java.util.ArrayList;

/**
 * The preview colours side by side; sliding along them picks the one under the finger, which
 * becomes the theme colour when the finger lifts.
 */
public final class ColorSliderView extends View {
    public final Launcher launcher;
    public final int width;
    public final int height;
    public final ArrayList colors;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no band is raised until the first touch.
     */
    public int selected = -1;

    public ColorSliderView(Launcher launcher, int width, int height, ArrayList colors) {
        super(launcher);
        this.launcher = launcher;
        this.width = width;
        this.height = height;
        this.colors = colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, width 700 with 7 colours gives bands of 100 px.
        float band = width / (float) colors.size();
        for (int i = 0; i < colors.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + colors.get(i)));
            float top = i == selected ? 0 : height / 8f;
            canvas.drawRect(i * band, top, (i + 1) * band, height - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This keeps an enclosing scroll or pager from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Clamped to the bands: with width 700 and 7 colours, x = -30 gives 0 and x = 760 gives 7,
        // clamped to 6.
        selected = Math.max(0, Math.min(colors.size() - 1, (int) (event.getX() * colors.size() / width)));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            launcher.setThemeColor((String) colors.get(selected));
        }
        return true;
    }
}
