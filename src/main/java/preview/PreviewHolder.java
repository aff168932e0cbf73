package preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.creativelauncher.R;

import list.ItemHolder;
import util.ThemeStore;

/**
 * A keyboard row: a tap applies the keyboard whose number the row is tagged with, and the rows
 * are bound again so their labels follow.
 */
public class PreviewHolder extends ItemHolder implements View.OnClickListener {
    public ImageView imageView;
    public TextView textView;

    public PreviewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        Object number = view.getTag(R.string.TAG_KEYBOARD_NUMBER);
        if (number != null) {
            ThemeStore.getInstance().prefs.putInt(R.string.pref_key__applied_keyboard, (Integer) number);
            getBindingAdapter().notifyDataSetChanged();
        }
    }
}
