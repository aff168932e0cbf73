package com.lw.creativelauncher;

import android.view.View;

import java.util.ArrayList;

import app.listener.DataListener;
import app.style.TextStyleTarget;
import clock.TimeUpdatable;
import theme.Themeable;
import widget.DialWidget;

/**
 * The built views of the launcher's pages. A registered theme target loads its locale text at
 * once (reset()), weather views reload on refresh(), and the battery, date and clock widgets are
 * the ones the launcher keeps current from the system's broadcasts.
 */
public final class ViewRegistry {
    public final ArrayList<View> views = new ArrayList<>();
    public DialWidget battery;
    public Themeable dateDial;
    public TimeUpdatable clockText;

    public void register(View view) {
        views.add(view);
        if (view instanceof TextStyleTarget) {
            ((TextStyleTarget) view).reset();
        }
    }

    public void addTrackedView(View view) {
        register(view);
    }

    public void addTrackedTouchView(View view) {
        register(view);
    }

    public void refresh() {
        for (View view : views) {
            if (view instanceof DataListener) {
                ((DataListener) view).refresh();
            }
        }
    }
}
