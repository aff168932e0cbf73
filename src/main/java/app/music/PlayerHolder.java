package app.music;

/**
 * Holds the one MusicPlayerView that every build of the music page reuses.
 */
public final class PlayerHolder {
    public MusicPlayerView player;
}
