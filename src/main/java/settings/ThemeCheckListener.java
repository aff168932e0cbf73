package settings;

import android.widget.CompoundButton;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import util.ForecastText;

/**
 * One of the Small (0), Medium (1) and Large (2) buttons: checking it unchecks the other two,
 * stores the text style (0, 2 or 4: what the size adds to a text's base size), restyles the
 * sample and the launcher's texts.
 */
public final class ThemeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StyleEditor editor;
    public final CompoundButton first;
    public final CompoundButton second;
    public final int index;

    public ThemeCheckListener(StyleEditor editor, CompoundButton first, CompoundButton second, int index) {
        this.editor = editor;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        first.setChecked(false);
        second.setChecked(false);
        editor.selectedMode = index * 2;
        Launcher.preferences.putInt(R.string.pref_key__text_style, editor.selectedMode);
        ForecastText.styleText(editor.sampleText, 22, editor.selectedMode, editor.accentHex, editor.fontStyle, 0);
        editor.launcher.applyTheme();
    }
}
