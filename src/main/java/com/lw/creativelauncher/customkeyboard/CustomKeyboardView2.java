package com.lw.creativelauncher.customkeyboard;

import android.content.Context;

/**
 * Keyboard 2: the same rows as keyboard 1, keys outlined.
 */
public final class CustomKeyboardView2 extends CustomKeyboardView1 {
    public CustomKeyboardView2(Context context) {
        super(context);
        filled = false;
    }
}
