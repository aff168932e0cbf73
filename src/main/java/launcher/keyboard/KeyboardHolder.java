package launcher.keyboard;

import android.view.View;

import preview.PreviewHolder;

/**
 * The row of KeyboardAdapter's kind 0; it applies its keyboard like PreviewHolder.
 */
public final class KeyboardHolder extends PreviewHolder {
    public KeyboardHolder(View itemView) {
        super(itemView);
    }
}
