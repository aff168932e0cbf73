/*
 * Supplies a RecyclerView with one row per keyboard number in items: a preview image above a label
 * that names the keyboard and marks the one currently applied. Previews are looked up in the
 * shared BitmapCache under the key number + "_keyboard". On a miss the row shows a loading
 * drawable and starts a PreviewLoadTask for that key, passing this adapter. Kind 0 builds
 * KeyboardHolder rows and any other kind builds PreviewHolder rows; apart from the holder class
 * and the label's top padding, both paths are identical.
 */
package launcher.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cache.BitmapCache;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import list.ItemAdapter;
import list.ItemHolder;

import java.util.ArrayList;

import preview.PreviewHolder;
import util.ForecastText;
import util.PreviewLoadTask;
import util.WeatherData;

public final class KeyboardAdapter extends ItemAdapter {
    public final int kind;

    public final int textSize;
    public final Typeface typeface;
    public final int itemHeight;
    public final int itemWidth;
    public final ArrayList items;
    public final BitmapCache keyboardManager;
    public final Activity activity;
    public final Context context;


    public final String keyboardTag;
    public final String packageName;


    public final WeatherData settings;

    /**
     * keyboardPanel becomes the context for views and resources, and activity is passed on to
     * preview loads. items must hold Integer keyboard numbers because binding casts them. The
     * shared cache is fetched and prepared once here, before any row binds.
     */
    public KeyboardAdapter(Launcher keyboardPanel, Launcher activity, int width, int height, ArrayList keyboardFilePaths, String keyboardTag, String packageName, int textSize, Typeface typeface, WeatherData settings, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = keyboardPanel;
        this.itemWidth = width;
        this.itemHeight = height;
        this.items = keyboardFilePaths;
        this.packageName = packageName;
        this.keyboardTag = keyboardTag;
        this.textSize = textSize;
        this.typeface = typeface;
        this.settings = settings;

        BitmapCache mInstance = BitmapCache.getInstance();
        this.keyboardManager = mInstance;
        mInstance.prepare();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int index) {
        int kind = this.kind;
        Context context = this.context;
        WeatherData settings = this.settings;
        int height = this.itemHeight;
        int width = this.itemWidth;
        BitmapCache cache = this.keyboardManager;
        ArrayList arrayList = this.items;
        switch (kind) {
            case 0:
                KeyboardHolder keyboardHolder = (KeyboardHolder) holder;
                // A null list or a position outside 0..size-1 binds nothing, so the recycled view
                // keeps whatever it showed before.
                int position = keyboardHolder.getPosition();
                if (arrayList != null && position >= 0 && position < arrayList.size()) {
                    // Cache key example: keyboard 2 gives "2_keyboard".
                    String str = arrayList.get(position) + "_keyboard";
                    Bitmap bitmap = cache.getBitmap(str);
                    ImageView imageView = keyboardHolder.imageView;
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(R.drawable.ic_loading);
                        // The preview is requested at full item width and 30% of item height, the
                        // same size as the image view made in onCreateViewHolder.
                        new PreviewLoadTask(
                                this, (width * 100) / 100, (height * 30) / 100, this.context, this.activity, this.keyboardTag, 0).execute(str);
                    }
                    // The label is the keyboard string, a space and the number. When the number
                    // equals settings.getAppliedKeyboard(), "-" and the applied string are added,
                    // so for items [1, 2] with keyboard 2 applied, only the row at position 1 gets
                    // the suffix.
                    String concat = settings.getAppliedKeyboard() == ((Integer) arrayList.get(position)).intValue() ? context.getResources().getString(R.string.keyboard) + " " + arrayList.get(position) + "-" + context.getResources().getString(R.string.applied) : context.getResources().getString(R.string.keyboard) + " " + arrayList.get(position);
                    TextView textView = keyboardHolder.textView;
                    textView.setText(concat);
                    Object obj = arrayList.get(position);
                    // The number travels with the view as a tag, so code given only the clicked
                    // view can tell which keyboard it stands for.
                    keyboardHolder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, obj);
                    break;
                }
                break;
            default:
                // Same steps as kind 0, with the row treated as a PreviewHolder.
                PreviewHolder previewHolder = (PreviewHolder) holder;
                int position2 = previewHolder.getPosition();
                if (arrayList != null && position2 >= 0 && position2 < arrayList.size()) {
                    String str2 = arrayList.get(position2) + "_keyboard";
                    Bitmap bitmap2 = cache.getBitmap(str2);
                    ImageView imageView2 = previewHolder.imageView;
                    if (bitmap2 != null) {
                        imageView2.setImageBitmap(bitmap2);
                    } else {
                        imageView2.setImageResource(R.drawable.ic_loading);
                        new PreviewLoadTask(
                                this, (width * 100) / 100, (height * 30) / 100, this.context, this.activity, this.keyboardTag, 0).execute(str2);
                    }
                    String concat2 = settings.getAppliedKeyboard() == ((Integer) arrayList.get(position2)).intValue() ? context.getResources().getString(R.string.keyboard) + " " + arrayList.get(position2) + "-" + context.getResources().getString(R.string.applied) : context.getResources().getString(R.string.keyboard) + " " + arrayList.get(position2);
                    TextView textView2 = previewHolder.textView;
                    textView2.setText(concat2);
                    Object obj2 = arrayList.get(position2);
                    previewHolder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, obj2);
                    break;
                }
                break;
        }
    }

    @Override
    public final int getItemCount() {
        int kind = this.kind;
        ArrayList arrayList = this.items;
        switch (kind) {
            case 0:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        ItemHolder viewHolder;
        int kind = this.kind;
        int height = this.itemHeight;
        int width = this.itemWidth;

        Context context = this.context;
        switch (kind) {
            case 0:
                // Each row is a vertical LinearLayout (orientation 1) 35% of item height tall,
                // holding an image 30% tall, which leaves 5% for the label. For a 1080 × 1920 item
                // that is 672 and 576 px, with 10 px image padding.
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams((width * 100) / 100, (height * 35) / 100));
                linearLayout.setOrientation(1);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new RelativeLayout.LayoutParams((width * 100) / 100, (height * 30) / 100));
                int padding = width / 100;
                imageView.setPadding(padding, padding, padding, padding);
                linearLayout.addView(imageView);
                TextView textView = new TextView(context);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, gravity 3 is LEFT, and the label is
                // indented by 2% of width.
                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                textView.setGravity(3);
                ForecastText.styleText(textView, 15, this.textSize, this.packageName, this.typeface, 0);
                textView.setPadding((width * 2) / 100, 0, 0, 0);
                linearLayout.addView(textView);
                KeyboardHolder view = new KeyboardHolder(linearLayout);
                // Children are read back by index, so the image must be added before the text.
                view.imageView = (ImageView) linearLayout.getChildAt(0);
                view.textView = (TextView) linearLayout.getChildAt(1);
                linearLayout.setOnClickListener(view);
                viewHolder = view;
                break;
            default:
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setLayoutParams(new LinearLayout.LayoutParams((width * 100) / 100, (height * 35) / 100));
                linearLayout2.setOrientation(1);
                ImageView imageView2 = new ImageView(context);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams((width * 100) / 100, (height * 30) / 100));
                int padding2 = width / 100;
                imageView2.setPadding(padding2, padding2, padding2, padding2);
                linearLayout2.addView(imageView2);
                TextView textView2 = new TextView(context);
                textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                textView2.setGravity(3);
                ForecastText.styleText(textView2, 15, this.textSize, this.packageName, this.typeface, 0);
                // The default row also pads the label's top by width/100, its only layout
                // difference from kind 0.
                textView2.setPadding((width * 2) / 100, padding2, 0, 0);
                linearLayout2.addView(textView2);
                PreviewHolder view2 = new PreviewHolder(linearLayout2);
                view2.imageView = (ImageView) linearLayout2.getChildAt(0);
                view2.textView = (TextView) linearLayout2.getChildAt(1);
                linearLayout2.setOnClickListener(view2);
                viewHolder = view2;
                break;
        }
        return viewHolder;
    }
}
