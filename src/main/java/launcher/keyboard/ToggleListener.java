/*
 * Reacts to a switch being toggled, with behaviour chosen by mode. Modes 0 and 2 act on a
 * KeyboardPanel, and mode 1 and any other value act on an OptionsPage; the code is identical
 * within each pair. owner must be of the class its mode expects, or the cast throws.
 */
package launcher.keyboard;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.lw.creativelauncher.R;

import java.util.HashMap;

import options.OptionsPage;
import page.BasePage;
import ui.Screen;
import util.WeatherData;
import util.SharedCache;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final Screen owner;

    public ToggleListener(Screen ownerPtr, int modeInt) {
        this.mode = modeInt;
        this.owner = ownerPtr;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        Screen owner = this.owner;
        switch (mode) {
            case 0:
                // When on, the list is removed only if it currently sits in the container. When
                // off, it is added back without a check, so it must have no parent at that point,
                // since addView throws on a view that already has one.
                if (isChecked) {
                    KeyboardPanel panel = (KeyboardPanel) owner;
                    ViewParent parent = panel.recyclerView.getParent();
                    ViewGroup container = panel.container;
                    if (parent == container) {
                        container.removeView(panel.recyclerView);
                    }
                } else {
                    KeyboardPanel panel = (KeyboardPanel) owner;
                    panel.container.addView(panel.recyclerView);
                }
                // The preference is written after the view change, for both on and off.
                WeatherData prefs = ((KeyboardPanel) owner).prefs;
                prefs.putBoolean(R.string.pref_key__use_default_keyboard, isChecked);
                break;
            case 1:
                // Both states refresh the page, and turning the switch off also empties the
                // SharedCache map if it exists.
                BasePage page = (OptionsPage) owner;
                if (isChecked) {
                    page.refresh();
                } else {
                    page.refresh();
                    HashMap fontCache = SharedCache.map;
                    if (fontCache != null) {
                        fontCache.clear();
                    }
                }
                break;
            case 2:
                // Same as mode 0.
                if (isChecked) {
                    KeyboardPanel panel = (KeyboardPanel) owner;
                    ViewParent parentView = panel.recyclerView.getParent();
                    ViewGroup containerView = panel.container;
                    if (parentView == containerView) {
                        containerView.removeView(panel.recyclerView);
                    }
                } else {
                    KeyboardPanel panel = (KeyboardPanel) owner;
                    panel.container.addView(panel.recyclerView);
                }
                WeatherData prefsRef = ((KeyboardPanel) owner).prefs;
                prefsRef.putBoolean(R.string.pref_key__use_default_keyboard, isChecked);
                break;
            default:
                // Same as mode 1.
                BasePage page2 = (OptionsPage) owner;
                if (isChecked) {
                    page2.refresh();
                } else {
                    page2.refresh();
                    HashMap typefaceCache = SharedCache.map;
                    if (typefaceCache != null) {
                        typefaceCache.clear();
                    }
                }
                break;
        }
    }
}
