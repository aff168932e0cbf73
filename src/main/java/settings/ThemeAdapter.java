/*
 * Builds a vertical list of two-line rows. onCreateViewHolder makes an empty row styled from the
 * launcher's current theme, and onBindViewHolder fills it from the two parallel lists at the same
 * position. The row count comes from titles alone, so subtitles must hold at least as many
 * entries.
 */
package settings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.creativelauncher.Launcher;

import java.util.ArrayList;

import list.ItemAdapter;
import list.ItemHolder;
import util.ForecastText;

/**
 * Rows of the theme's items: each title in the theme colour over its value.
 */
public final class ThemeAdapter extends ItemAdapter {
    /**
     * Each element must be a ThemeItem, because onBindViewHolder casts it and shows its title.
     */
    public final ArrayList titles;
    public final ArrayList subtitles;
    public final int mode;

    public ThemeAdapter(ArrayList titles, ArrayList subtitles, int mode) {
        this.titles = titles;
        this.subtitles = subtitles;
        this.mode = mode;
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Launcher launcher = Launcher.instance;
        LinearLayout row = new LinearLayout(launcher);
        row.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so a row spans the list and is
        // as tall as its two texts.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        row.setPadding(launcher.padding * 2, launcher.padding, launcher.padding * 2, launcher.padding);
        TextView title = new TextView(launcher);
        // The theme's text style is added to the base size, so a title is 18sp when Small and 22sp
        // when Large. The white subtitle below starts at 14sp.
        ForecastText.styleText(title, 18, launcher.getTextStyle(), launcher.getThemeColor(), launcher.getThemeTypeface(), 0);
        row.addView(title);
        TextView subtitle = new TextView(launcher);
        ForecastText.styleText(subtitle, 14, launcher.getTextStyle(), "FFFFFF", launcher.getThemeTypeface(), 0);
        row.addView(subtitle);
        return new ItemHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Child 0 is the title and child 1 the subtitle, in the order onCreateViewHolder added
        // them.
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(((ThemeItem) titles.get(position)).title);
        ((TextView) row.getChildAt(1)).setText((String) subtitles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
