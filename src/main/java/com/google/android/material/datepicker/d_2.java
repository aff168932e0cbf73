package com.google.android.material.datepicker;

import android.text.TextPaint;

public final class d_2 {
    /**
     * The x of the point at angle (radians) on a circle of radius r centred at cx.
     */
    public static double A(double angle, double r, double cx) {
        return cx + r * Math.cos(angle);
    }

    /**
     * Sets the text size to h * num / den.
     */
    public static void q(float h, float num, float den, TextPaint textPaint) {
        textPaint.setTextSize(h * num / den);
    }
}
