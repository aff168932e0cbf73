/*
 * A vertical pair of a themed label and a SeekBar running from 0 to 30. Every progress change,
 * whether from the user or from setIconPaddingValue, rewrites the label through the icon_padding
 * format string. If a listener is set, the value is passed on to it.
 */
package settings;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import util.ForecastText;

/**
 * Shows the icon padding (0 to 30 percent of an icon's size) and changes it with a seek bar.
 */
public final class IconPaddingView extends LinearLayout {
    public interface OnIconPaddingChange {
        void onIconPaddingChange(int padding);
    }

    public final TextView label;
    public final SeekBar seekBar;
    public OnIconPaddingChange listener;

    public IconPaddingView(Launcher launcher) {
        super(launcher);
        setOrientation(VERTICAL);
        label = new TextView(launcher);
        ForecastText.styleText(label, 16, launcher.getTextStyle(), launcher.getThemeColor(), launcher.getThemeTypeface(), 0);
        addView(label);
        seekBar = new SeekBar(launcher);
        // SeekBar clamps progress to 0–30, so larger stored values show as 30.
        seekBar.setMax(30);
        addView(seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                label.setText(getResources().getString(R.string.icon_padding, progress));
                // Before a listener is set, changes only update the label.
                if (listener != null) {
                    listener.onIconPaddingChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * SeekBar calls onProgressChanged only when the value actually changes, and setting a listener
     * then receives this value.
     */
    public void setIconPaddingValue(int padding) {
        seekBar.setProgress(padding);
        // Setting the label here covers an unchanged value, such as 0 on a new bar, where no
        // progress callback fires.
        label.setText(getResources().getString(R.string.icon_padding, padding));
    }

    public void setOnIconPaddingChange(OnIconPaddingChange listener) {
        this.listener = listener;
    }
}
