/*
 * Draws a stylised keyboard of four centred rows of 10, 9, 7 and 5 rounded keys in a single
 * colour. The colour sits in a static field, so setColor changes every keyboard view, seen at its
 * next draw. onDraw passes its own size and filled flag to the static drawKeys, which any caller
 * can use with another canvas and size.
 */
package com.lw.creativelauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Keyboard 1: rows of keys filled in the keyboards' colour. The colour (hex digits without '#')
 * is shared by both keyboards.
 */
public class CustomKeyboardView1 extends View {
    public static final int[] ROWS = {10, 9, 7, 5};
    public static String color = "1be0f2";

    public boolean filled = true;

    public CustomKeyboardView1(Context context) {
        super(context);
    }

    public static void setColor(String colorHex) {
        color = colorHex;
    }

    /**
     * Draws the key rows into width × height, keys filled or outlined.
     */
    public static void drawKeys(Canvas canvas, int width, int height, boolean filled) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour must be six or eight hex digits, or parseColor throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, width / 200f));
        // Every key is a tenth of the width, so the 10-key row spans it fully; for width 1000 the
        // 7-key row starts at (1000 - 700) / 2 = 150.
        float keyWidth = width / 10f;
        float keyHeight = height / (float) ROWS.length;
        // The gap insets each key on every side and is also its corner radius.
        float gap = keyWidth / 10;
        for (int row = 0; row < ROWS.length; row++) {
            float left = (width - ROWS[row] * keyWidth) / 2;
            for (int key = 0; key < ROWS[row]; key++) {
                float x = left + key * keyWidth;
                canvas.drawRoundRect(x + gap, row * keyHeight + gap, x + keyWidth - gap, (row + 1) * keyHeight - gap, gap, gap, paint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawKeys(canvas, getWidth(), getHeight(), filled);
    }
}
