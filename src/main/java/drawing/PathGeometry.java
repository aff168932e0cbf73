package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathGeometry {
    /**
     * Moves the path to (a, b) and returns the mirrored x, width - padding * times.
     */
    public static float moveToInset(Path path, int a, int b, int padding, int times, int width) {
        path.moveTo(a, b);
        return width - padding * times;
    }

    /**
     * Closes the path and draws the shape in the given style.
     */
    public static void closeAndDraw(Path path, Canvas canvas, Path shape, Paint paint, Paint.Style style) {
        path.close();
        paint.setStyle(style);
        canvas.drawPath(shape, paint);
    }
}
