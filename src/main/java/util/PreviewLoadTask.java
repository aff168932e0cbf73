/*
 * Renders a keyboard preview into a bitmap on a background thread. Then, on the main thread, it
 * stores the bitmap in BitmapCache under the key it was run with and tells the adapter to rebind,
 * so the rows can pick up the cached bitmap.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import cache.BitmapCache;

import com.lw.creativelauncher.customkeyboard.CustomKeyboardView1;

/**
 * Draws a keyboard's preview off the main thread, puts it in BitmapCache under its key
 * ("N_keyboard") and has the adapter bind its rows again.
 */
public final class PreviewLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final RecyclerView.Adapter adapter;
    public final int width;
    public final int height;
    public final Context context;
    public final Activity activity;
    public final String keyboardTag;
    public final int mode;
    public String key;

    public PreviewLoadTask(RecyclerView.Adapter adapter, int width, int height, Context context, Activity activity, String keyboardTag, int mode) {
        this.adapter = adapter;
        // Clamped to 1 because Bitmap.createBitmap rejects a zero or negative size.
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        this.context = context;
        this.activity = activity;
        this.keyboardTag = keyboardTag;
        this.mode = mode;
    }

    @Override
    protected Bitmap doInBackground(String... keys) {
        key = keys[0];
        // The key must start with digits followed by '_'. For example, "1_keyboard" gives 1, and
        // only keyboard 1 is drawn with the flag set to true.
        int number = Integer.parseInt(key.substring(0, key.indexOf('_')));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        CustomKeyboardView1.drawKeys(new Canvas(bitmap), width, height, number == 1);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Done in the main-thread callback so the cache holds the bitmap before the adapter
        // rebinds.
        BitmapCache.getInstance().putBitmap(key, bitmap);
        adapter.notifyDataSetChanged();
    }
}
