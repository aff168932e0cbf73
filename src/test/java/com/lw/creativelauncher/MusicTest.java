/*
 * Tests for the music player on the home page. Its buttons send media keys through AudioManager,
 * flip stored flags and tint their icons, or open the music app. A theme rebuild must reuse the
 * same player without moving its views or adding children. Positions are captured before
 * applyTheme and compared afterwards within one pixel.
 */
package com.lw.creativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.music.MusicPlayerView;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Test
    public void playerButtonsDriveTheSystemsPlayerAndTheStoredFlags() {
        Apps.handles("org.example.music", Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
        Launcher launcher = Apps.start();
        MusicPlayerView player = launcher.pageBuilder.holder.player;
        // With no track information the song name reads "Unknown".
        assertEquals("Unknown", player.getSongNameView().getText().toString());

        player.getNextButtonView().performClick();
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        // The audio shadow records dispatched media key events, and the first one must be
        // KEYCODE_MEDIA_NEXT.
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());

        player.getShuffleButtonView().performClick();
        assertTrue(Launcher.preferences.isShuffleOn());
        ImageView shuffle = Apps.find(player.getShuffleButtonView(), ImageView.class);
        // With shuffle on, the button's icon is tinted with a SRC_ATOP filter in the given colour.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#1be0f2"), PorterDuff.Mode.SRC_ATOP), shuffle.getColorFilter());

        player.getSongsListButtonView().performClick();
        Intent music = Apps.nextStarted(launcher);
        // The songs list button must start an intent that resolves to the registered music
        // package.
        assertEquals("org.example.music", launcher.getPackageManager().resolveActivity(music, 0).activityInfo.packageName);
    }

    @Test
    public void aRebuildRefillsThePlayerWithoutStackingItsButtons() {
        Launcher launcher = Apps.start();
        MusicPlayerView player = launcher.pageBuilder.holder.player;
        // Repeat is turned on before the rebuild, so the tint check at the end shows that the flag
        // survives it.
        player.getRepeatButtonView().performClick();
        View[] placed = {player.getSongStartTimeView(), player.getSongEndTimeView(), player.getPlayButtonView(),
                player.getSongsListButtonView(), player.getEqualizerView()};
        // built holds each view's x at 2i and its y at 2i + 1.
        float[] built = new float[placed.length * 2];
        for (int i = 0; i < placed.length; i++) {
            built[2 * i] = placed[i].getX();
            built[2 * i + 1] = placed[i].getY();
        }
        launcher.applyTheme();
        Apps.idle();
        // the reused player's time labels and centred buttons stay where the first build put them
        for (int i = 0; i < placed.length; i++) {
            assertEquals(built[2 * i], placed[i].getX(), 1);
            assertEquals(built[2 * i + 1], placed[i].getY(), 1);
        }
        View seekBar = player.getSeekBarView();
        // The seek bar must start where the start-time label ends, and the play button must be
        // centred: for a player 300 wide and a button 60 wide, the button's x is 120.
        assertEquals(seekBar.getX(), placed[0].getX() + placed[0].getWidth(), 1);
        assertEquals(player.getWidth() / 2f, placed[2].getX() + placed[2].getWidth() / 2f, 1);
        // Exactly two children in the repeat button and one in the album button show that the
        // rebuild did not add their contents a second time.
        assertEquals(2, player.getRepeatButtonView().getChildCount());
        assertEquals(1, player.getAlbumButtonView().getChildCount());
        ImageView repeat = Apps.find(player.getRepeatButtonView(), ImageView.class);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#1be0f2"), PorterDuff.Mode.SRC_ATOP), repeat.getColorFilter());
    }
}
