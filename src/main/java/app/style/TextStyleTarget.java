package app.style;

import android.graphics.Typeface;

/**
 * A view that follows the launcher's theme: its colour as bare hex digits, its typeface, and a
 * reload of its locale text.
 */
public interface TextStyleTarget {
    void setText(String colorHex);

    void setTypeface(Typeface typeface);

    void reset();
}
