/*
 * Runs the launcher with three installed apps under Robolectric and checks the app-list page and
 * the dock's slide panel.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.decor.PatternView;
import app.launcher.pager.PanelSlideListener;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    @Test
    public void appListPageListsTheAppsInLabelOrderAndATapLaunchesOne() {
        Launcher launcher = Apps.start();
        // Page 3 is expected to be the app-list page, recognised by its PatternView.
        View page = (View) launcher.pages.get(3);
        assertNotNull(Apps.find(page, PatternView.class));
        LinearLayout list = launcher.sidePanelController.list;
        // There are three rows: the three installed apps without the launcher itself. They are
        // sorted by label into Atlas, Browser, Camera, although they were installed as Camera,
        // Atlas, Browser.
        assertEquals(3, list.getChildCount());
        assertEquals("Atlas", Apps.find(list.getChildAt(0), TextView.class).getText().toString());
        assertEquals("Camera", Apps.find(list.getChildAt(2), TextView.class).getText().toString());
        // Row 2 is Camera, so the click must start an activity of its package.
        list.getChildAt(2).performClick();
        assertEquals("org.example.camera", Apps.nextStarted(launcher).getComponent().getPackageName());
    }

    @Test
    public void dockLayoutInflatesAndItsPanelFadesTheAllAppsLayoutIn() {
        Launcher launcher = Apps.start();
        View dock = LayoutInflater.from(launcher).inflate(R.layout.fragment_default_dock, null);
        SlidingUpPanelLayout panel = dock.findViewById(R.id.sliding_layout_base);
        launcher.allAppsLayout = dock.findViewById(R.id.slidingLayoutAllApps);
        RelativeLayout seat = dock.findViewById(R.id.dockSeat);
        // At a slide offset of 0.25, the all-apps layout is expected at alpha 0.25 and the dock
        // seat at 1 - 0.25 = 0.75, so the two cross-fade as the panel opens.
        new PanelSlideListener(launcher, seat).onPanelSlide(panel, 0.25f);
        assertEquals(0.25f, launcher.allAppsLayout.getAlpha(), 0.001f);
        assertEquals(0.75f, seat.getAlpha(), 0.001f);
    }
}
