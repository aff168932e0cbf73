package androidx.activity.result;

/**
 * Holds the one MusicPlayerView that every build of the music page reuses.
 */
public final class c_2 {
    public Object f;
}
