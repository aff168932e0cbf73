package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's small colour, text and layout helpers.
 */
public final class ViewHelpers {
    /**
     * Sets the paint to the colour of sb + hex, for example ("#80", "1be0f2").
     */
    public static void setPaintColor(StringBuilder sb, String hex, Paint paint) {
        paint.setColor(parseColor(sb, hex));
    }

    public static int parseColor(StringBuilder sb, String hex) {
        return Color.parseColor(sb.append(hex).toString());
    }

    public static void setTextFromResource(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    public static void setLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /**
     * e - a * b / c.
     */
    public static float subtractScaled(float a, float b, float c, float e) {
        return e - a * b / c;
    }
}
