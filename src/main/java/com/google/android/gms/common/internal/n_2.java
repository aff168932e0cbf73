package com.google.android.gms.common.internal;

/**
 * The payload of a widget event: the widget it names ("BATTERY", "CALENDER", "CLOCK").
 */
public final class n_2 {
    public String widget;

    public n_2 a(String widget) {
        this.widget = widget;
        return this;
    }
}
