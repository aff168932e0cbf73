package ui;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.creativelauncher.Launcher;

/**
 * A full-screen view shown over the launcher; back closes it.
 */
public class Screen {
    public final Launcher launcher = Launcher.instance;
    public View view;

    public void show(View content) {
        view = content;
        launcher.openScreen(this);
    }

    /**
     * Shows the adapter's pages in a ViewPager.
     */
    public void showPages(PagerAdapter adapter) {
        ViewPager pager = new ViewPager(launcher);
        pager.setAdapter(adapter);
        show(pager);
    }

    public void dismiss() {
        launcher.closeScreen(this);
    }
}
