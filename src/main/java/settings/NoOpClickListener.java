package settings;

import android.view.View;

/**
 * Takes a click and does nothing, so touches stop at the view that has it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
