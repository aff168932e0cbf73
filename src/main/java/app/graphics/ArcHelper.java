package app.graphics;

import android.graphics.Path;

/**
 * Path steps whose y is derived from three numbers.
 */
public final class ArcHelper {
    /**
     * Draws a line to (x, c - a / b).
     */
    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    /**
     * Draws a line to (x, a * b / c).
     */
    public static void lineToRatio(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    /**
     * d - a * b / c, for example 540 - 154 * 7 / 2 = 1.
     */
    public static int arcPosition(int a, int b, int c, int d) {
        return d - a * b / c;
    }
}
