package t6;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;

/**
 * A page of a settings screen; the text views put straight into it take the theme typeface.
 */
public final class ThemeContainer extends RelativeLayout {
    public final Typeface typeface;
    public final int mode;

    public ThemeContainer(Launcher launcher, Typeface typeface, int mode) {
        super(launcher);
        this.typeface = typeface;
        this.mode = mode;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TextView) {
            ((TextView) child).setTypeface(typeface);
        }
    }
}
