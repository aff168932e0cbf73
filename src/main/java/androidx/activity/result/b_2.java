package androidx.activity.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's small colour, text and layout helpers.
 */
public final class b_2 {
    /**
     * Sets the paint to the colour of sb + hex, for example ("#80", "1be0f2").
     */
    public static void v(StringBuilder sb, String hex, Paint paint) {
        paint.setColor(g(sb, hex));
    }

    public static int g(StringBuilder sb, String hex) {
        return Color.parseColor(sb.append(hex).toString());
    }

    public static void q(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    public static void m(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /**
     * e - a * b / c.
     */
    public static float d(float a, float b, float c, float e) {
        return e - a * b / c;
    }
}
