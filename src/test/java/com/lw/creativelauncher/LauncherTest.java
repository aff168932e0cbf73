/*
 * Checks that a fresh launcher has 4 pages and opens on pager item 2, the index the other tests
 * treat as the home page.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void opensOnTheHomePage() {
        Launcher launcher = Apps.start();
        assertEquals(2, launcher.pager.getCurrentItem());
        assertEquals(4, launcher.pages.size());
    }
}
