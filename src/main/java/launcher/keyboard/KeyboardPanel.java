package launcher.keyboard;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import panel.SettingsPanel;
import util.EventHandler;

public final class KeyboardPanel extends SettingsPanel implements EventHandler {
    public RecyclerView recyclerView;
    public LinearLayout container;

    /**
     * Any event dismisses the panel, and the result is always false.
     */
    @Override
    public final boolean handleEvent() {
        dismiss();
        return false;
    }

    public KeyboardPanel(int type) {
        super(type);
    }
}
