package helper;

import android.graphics.Paint;

public final class GeometryUtils {
    /**
     * The y of the point at angle (radians) on a circle of radius r centred at cy.
     */
    public static double pointY(double angle, double r, double cy) {
        return cy + r * Math.sin(angle);
    }

    /**
     * Sets the paint's style and starts a colour string with the given prefix.
     */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
