/*
 * Settings panel that lists the launcher's own keyboards beneath a switch saved under
 * pref_key__use_default_keyboard; while the switch is on, the list is kept out of the container.
 * ToggleListener in mode 0 adds or removes the list as the switch changes.
 */
package launcher.keyboard;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.creativelauncher.R;

import java.util.ArrayList;
import java.util.Arrays;

import panel.SettingsPanel;
import util.EventHandler;

public final class KeyboardPanel extends SettingsPanel implements EventHandler {
    public RecyclerView recyclerView;
    public LinearLayout container;

    @Override
    public final boolean handleEvent() {
        dismiss();
        return false;
    }

    public KeyboardPanel(int type) {
        super(type);
    }

    /**
     * Shows the launcher's keyboards, 1 and 2, under the switch that replaces them with the
     * system's keyboard.
     */
    public void open() {
        container = new LinearLayout(launcher);
        container.setOrientation(LinearLayout.VERTICAL);
        Switch useDefault = new Switch(launcher);
        useDefault.setText(R.string.use_default_keyboard);
        useDefault.setTextColor(Color.WHITE);
        useDefault.setPadding(launcher.padding * 2, launcher.padding * 4, launcher.padding * 2, launcher.padding);
        // The stored value is applied before the listener is attached, so restoring it writes
        // nothing back.
        useDefault.setChecked(prefs.getBoolean(R.string.pref_key__use_default_keyboard, false));
        container.addView(useDefault);
        recyclerView = new RecyclerView(launcher);
        recyclerView.setLayoutManager(new LinearLayoutManager(launcher));
        recyclerView.setAdapter(new KeyboardAdapter(launcher, launcher, launcher.screenWidth, launcher.screenHeight,
                new ArrayList(Arrays.asList(1, 2)), "keyboard", "FFFFFF", launcher.getTextStyle(), launcher.getThemeTypeface(), prefs, 0));
        // The list is built even when hidden, because the listener adds this same RecyclerView if
        // the switch is later turned off.
        if (!useDefault.isChecked()) {
            container.addView(recyclerView);
        }
        useDefault.setOnCheckedChangeListener(new ToggleListener(this, 0));
        show(container);
    }
}
