package helper;

import android.text.TextPaint;

public final class DialMath {
    /**
     * The x of the point at angle (radians) on a circle of radius r centred at cx.
     */
    public static double pointX(double angle, double r, double cx) {
        return cx + r * Math.cos(angle);
    }

    /**
     * Sets the text size to h * num / den.
     */
    public static void setScaledTextSize(float h, float num, float den, TextPaint textPaint) {
        textPaint.setTextSize(h * num / den);
    }
}
