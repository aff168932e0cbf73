/*
 * Shows the current time as one centered line of white text, drawn along a horizontal path two
 * thirds of the way down the view. updateTime turns the system clock into hour, minute and AM/PM
 * strings using the device's 12- or 24-hour setting, and onDraw joins them as hour, colon, minute,
 * a space and the marker. The attached flag is true only between the attach and detach callbacks,
 * and attaching also posts a DialTask for this view. The paint and path exist only when the
 * constructor gets a nonzero width or height.
 */
package app.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import clock.TimeUpdatable;
import helper.DialMath;

@SuppressLint("ViewConstructor")
public final class ClockTextView extends RelativeLayout implements TimeUpdatable {

    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public float width;
    public float height;
    public float scale;
    public Path path;
    public Calendar calendar;
    public Typeface typeface;
    public String hourFormat = "";
    public String hourText = "";
    public String minuteText = "";
    public String amPmText = "";
    public TextPaint textPaint;
    public boolean attached = false;

    public ClockTextView(int width, int height, Context context, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Only a nonzero size creates the paint and path that onDraw dereferences, so a view built
        // with 0 by 0 must not be drawn.
        if (width != DEFAULT_VALUE || height != DEFAULT_VALUE) {
            this.width = width;
            this.height = height;
            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
        // The touch listener is installed for every size and receives the same width and height,
        // zeros included.
        setOnTouchListener(new WidgetTouchHandler(this, context, width, height, context, 3));
    }

    // Refreshes the hour, minute and AM/PM strings from the current time.
    public void updateTime() {
        // The calendar is created on the first call and reused; later calls only reset its time to
        // now.
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if (DateFormat.is24HourFormat(context)) {
            hourFormat = "HH";
            amPmText = "";
        } else {
            hourFormat = "hh";
            // In 12-hour mode the "aa" pattern yields the locale's marker, e.g. PM at 14:05 in
            // English.
            amPmText = (String) DateFormat.format("aa", calendar);
        }
        // "hh" gives 01 to 12 and "HH" gives 00 to 23, so 14:05 becomes "02" and "05" in 12-hour
        // mode, or "14" and "05" in 24-hour mode.
        hourText = (String) DateFormat.format(hourFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // new Handler() binds to the calling thread's looper, which is the UI thread for attach
        // callbacks, and the task runs 350 ms later.
        new Handler().postDelayed(new DialTask(this, 20), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setStyle(Paint.Style.FILL);
        DialMath.setScaledTextSize(height, 40.0F, 100.0F, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // Center alignment on a path spanning the full width centers the text horizontally; for a
        // 400 by 300 view the text is centered on x 200 with its baseline at y 200.
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(0, 2f * height / 3);
        path.lineTo(width, 2f * height / 3);
        // In 24-hour mode amPmText is empty, so the string ends with a space, e.g. "14:05 ".
        final String time = hourText + ":" + minuteText + " " + amPmText;
        canvas.drawTextOnPath(time, path, 0, 0, textPaint);
    }
}
