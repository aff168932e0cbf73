package app.color;

import android.graphics.Color;

public final class ColorGradients {
    /**
     * The colour of prefix + hex, for example ("#80", "1be0f2") gives 0x801be0f2.
     */
    public static int parseColor(String prefix, String hex) {
        return Color.parseColor(prefix + hex);
    }

    /**
     * d + a * b / c.
     */
    public static float addScaled(float a, float b, float c, float d) {
        return d + a * b / c;
    }

    public static String concat(StringBuilder sb, int number, String suffix) {
        return sb.append(number).append(suffix).toString();
    }
}
