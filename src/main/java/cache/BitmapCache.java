/*
 * A lazily created singleton wrapping an LruCache. prepare must run before getBitmap or putBitmap,
 * because the map stays null until then.
 */
package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The shared cache of keyboard preview bitmaps, keyed like "1_keyboard".
 */
public final class BitmapCache {
    public static BitmapCache instance;

    public LruCache<String, Bitmap> cache;

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void prepare() {
        if (cache == null) {
            // Default sizing counts entries, so at most 16 bitmaps are kept and the least recently
            // used one is evicted first.
            cache = new LruCache<>(16);
        }
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
