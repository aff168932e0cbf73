package com.google.android.gms.common.internal;

import j7.ColorPickerView;
import s6.ColorPage;

/**
 * The colour picker's select listener of a colours screen: the touched swatch becomes the theme
 * colour.
 */
public final class t_2 implements ColorPickerView.OnColorSelectListener {
    public final ColorPage host;
    public final int n;

    public t_2(ColorPage host, int n) {
        this.host = host;
        this.n = n;
    }

    @Override
    public void onColorSelected(String colorHex) {
        host.launcher.setThemeColor(colorHex);
    }
}
