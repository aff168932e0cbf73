package app.listener;

import app.style.TextStyleTarget;

/**
 * A view that shows the stored weather and reloads it on refresh().
 */
public interface DataListener extends TextStyleTarget {
    void refresh();
}
