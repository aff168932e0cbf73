package settings;

import java.util.ArrayList;

/**
 * The pages of the colours screen, shared by the adapter that builds them and the one that shows
 * them.
 */
public final class PageRegistry {
    public static final ArrayList pageViews = new ArrayList();
}
