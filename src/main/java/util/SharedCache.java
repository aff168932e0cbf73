package util;

import java.util.HashMap;

/**
 * The cache of loaded typefaces, keyed by asset path. The theme typeface is read through it.
 */
public final class SharedCache {
    public static HashMap map = new HashMap();
}
