/*
 * Draws ThemeStore.colors as round swatches in rows of seven and turns a finger lift back into a
 * palette index for the listener. onDraw and onTouchEvent use the same cell and spacing grid, so a
 * change to one must match the other. Each draw reads the theme colour again, so after the
 * listener runs, invalidate moves the white ring to whatever getThemeColor then returns.
 */
package settings;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.creativelauncher.Launcher;

import util.ThemeStore;

/**
 * The theme's palette as swatches in rows of seven, each cell (size - 8 spacings) / 7 wide with
 * a spacing of 2% of the size around it. Touching a swatch selects its colour; the theme colour
 * is ringed in white.
 */
public final class ColorPickerView extends View {
    public interface OnColorSelectListener {
        void onColorSelected(String colorHex);
    }

    public final ThemeStore themeData;
    public final float spacing;
    public final float cell;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorSelectListener listener;

    public ColorPickerView(Launcher launcher, ThemeStore themeData, int size) {
        super(launcher);
        this.themeData = themeData;
        // Example for size 1000: spacing 20, cell (1000 - 160) / 7 = 120.
        spacing = 0.02f * size;
        cell = (size - 8 * spacing) / 7;
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String selected = themeData.prefs.getThemeColor();
        for (int i = 0; i < themeData.colors.size(); i++) {
            // Swatch 8 is in column 1, row 1: cx = 20 + 140 + 60 = 220 with the numbers above.
            float cx = spacing + (i % 7) * (cell + spacing) + cell / 2;
            float cy = spacing + (i / 7) * (cell + spacing) + cell / 2;
            String color = (String) themeData.colors.get(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + color));
            // The swatch radius leaves a spacing of margin inside its cell, 40 for a 120 cell, so
            // the ring at radius 55 fits around it.
            canvas.drawCircle(cx, cy, cell / 2 - spacing, paint);
            if (color.equalsIgnoreCase(selected)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 2);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, cell / 2 - spacing / 4, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // Shifting by half a spacing centres the hit bands on the cells: x = 220 gives (220 -
            // 10) / 140 = 1.5, truncated to column 1.
            int column = (int) ((event.getX() - spacing / 2) / (cell + spacing));
            int row = (int) ((event.getY() - spacing / 2) / (cell + spacing));
            int index = row * 7 + column;
            // The index check rejects touches on the empty tail of a partial last row.
            if (column >= 0 && column < 7 && row >= 0 && index < themeData.colors.size()) {
                listener.onColorSelected((String) themeData.colors.get(index));
                invalidate();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the later
        // ACTION_UP.
        return true;
    }
}
