/*
 * Creates every child view in its constructor, in a fixed order that sets their stacking, and
 * wires the click handlers right there. The view sizes and places nothing itself. Apart from the
 * media keys, the only lasting effect is the two toggle flags kept in preferences. The album
 * button, the seek bar and the text views get no behaviour here.
 */
package app.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import util.ForecastText;
import util.WeatherData;

/**
 * The music player's views, laid out by HomePageBuilder.buildMusicPage. The system is the
 * player's host: play, previous and next send media keys to its audio service, which hands them
 * to the playing app; shuffle and repeat flip their stored flag; the songs list opens the music
 * app.
 */
public final class MusicPlayerView extends RelativeLayout {
    public final View musicBaseView;
    public final View musicSongListBackView;
    public final TextView songNameView;
    public final TextView singerNameView;
    public final SeekBar seekBarView;
    public final TextView songStartTimeView;
    public final TextView songEndTimeView;
    public final RelativeLayout shuffleButtonView;
    public final RelativeLayout repeatButtonView;
    public final RelativeLayout albumButtonView;
    public final RelativeLayout songsListButtonView;
    public final RelativeLayout playButtonView;
    public final RelativeLayout previousButtonView;
    public final RelativeLayout nextButtonView;
    public final EqualizerView equalizerView;

    public MusicPlayerView(Context context) {
        super(context);
        // Children are added in this order and later ones draw on top, so the base view lies
        // lowest and the next button highest.
        musicBaseView = add(new View(context));
        musicSongListBackView = add(new View(context));
        songNameView = add(new TextView(context));
        singerNameView = add(new TextView(context));
        seekBarView = add(new SeekBar(context));
        songStartTimeView = add(new TextView(context));
        songEndTimeView = add(new TextView(context));
        // The equalizer is added before the buttons, so where they overlap, the buttons draw above
        // it and get touches first.
        equalizerView = add(new EqualizerView(context));
        shuffleButtonView = add(new RelativeLayout(context));
        repeatButtonView = add(new RelativeLayout(context));
        albumButtonView = add(new RelativeLayout(context));
        songsListButtonView = add(new RelativeLayout(context));
        playButtonView = add(new RelativeLayout(context));
        previousButtonView = add(new RelativeLayout(context));
        nextButtonView = add(new RelativeLayout(context));
        playButtonView.setOnClickListener(view -> sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        previousButtonView.setOnClickListener(view -> sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        nextButtonView.setOnClickListener(view -> sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT));
        shuffleButtonView.setOnClickListener(view -> toggle(shuffleButtonView, R.string.pref_key__is_shuffle_on));
        repeatButtonView.setOnClickListener(view -> toggle(repeatButtonView, R.string.pref_key__is_repeat_on));
        // ACTION_MAIN with CATEGORY_APP_MUSIC asks the system for the main screen of a music app.
        songsListButtonView.setOnClickListener(view -> ForecastText.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC)));
    }

    /**
     * Returns its argument, so a field can be created, attached and assigned in one expression. T
     * keeps the exact type, which lets songNameView stay a TextView.
     */
    public <T extends View> T add(T view) {
        addView(view);
        return view;
    }

    public void sendMediaKey(int keyCode) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // A DOWN followed by an UP with the same code and time forms one complete press, and a
        // repeat count of 0 marks it as a single press rather than a held key.
        long now = SystemClock.uptimeMillis();
        audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /**
     * Flips the stored flag and tints the button's icons: the theme colour when on, white when off.
     */
    public void toggle(ViewGroup button, int key) {
        WeatherData prefs = Launcher.preferences;
        // A missing key reads as false, so the first tap stores true and tints with the theme
        // colour; a second tap stores false and returns the icons to white.
        boolean on = !prefs.getBoolean(key, false);
        prefs.putBoolean(key, on);
        // The stored theme colour gets a "#" in front; a stored value that is not valid hex makes
        // parseColor throw here.
        int tint = on ? Color.parseColor("#" + Launcher.instance.getThemeColor()) : Color.WHITE;
        // Only direct ImageView children are tinted; images nested deeper inside the button keep
        // their colours.
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildAt(i) instanceof ImageView) {
                ((ImageView) button.getChildAt(i)).setColorFilter(tint);
            }
        }
    }

    /**
     * Each getter returns the final child created in the constructor, the same instance for the
     * whole life of this view.
     */
    public View getMusicBaseView() {
        return musicBaseView;
    }

    public View getMusicSongListBackView() {
        return musicSongListBackView;
    }

    public TextView getSongNameView() {
        return songNameView;
    }

    public TextView getSingerNameView() {
        return singerNameView;
    }

    public SeekBar getSeekBarView() {
        return seekBarView;
    }

    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    public RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    public RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    public RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    public RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    public RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    public EqualizerView getEqualizerView() {
        return equalizerView;
    }
}
