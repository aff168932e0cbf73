/*
 * Draws an analog clock face on each onDraw call. getSecondsInDegree reads the current time
 * through three formatters and writes the second, minute and hour angles into the shared degrees
 * array, which onDraw then turns into three white lines from the center. After the hands it draws
 * a translucent sweep arc, a highlighted one-second segment, two guide rings, a black center disc
 * with a colored dot and ring, and paired tick lines at the four edge midpoints. The formatters
 * exist only after reset(); until then the angles stay as they were. Geometry, paint, bounds and
 * degrees are never assigned in this class, so they must be set before the first draw.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.style.TextStyleTarget;

/**
 * Analog clock face with hour, minute and second hands, redrawn by a ticker.
 */
public final class ClockView extends RelativeLayout implements TextStyleTarget {

    public static final int ZERO = 0;
    
    public int size, width, height;
    /**
     * seconds and minutes hold the values last parsed by getSecondsInDegree; secondNow is read
     * separately in onDraw for the one-second highlight.
     */
    public int seconds, minutes, secondNow;
    public Date now;
    public int centerX, centerY, radius;

    /**
     * Filled in place as [second, minute, hour] angles in degrees, so it needs at least three
     * slots before the first draw.
     */
    public float[] degrees;
    /**
     * Holds the same array reference that getSecondsInDegree returns, not a copy.
     */
    public float[] handAngles;

    /**
     * Each hand is drawn with length size minus its field, so a larger value gives a shorter hand.
     */
    public int secondHandLength, minuteHandLength, hourHandLength;
    /**
     * margin insets the sweep arc bounds; innerRadius insets one guide ring and is also the stroke
     * width of the ring around the center disc.
     */
    public int margin, innerRadius, strokeWidth;
    public double radians;
    public RectF bounds;
    public float offset, startX, startY, endX;

    public Paint paint;

    /**
     * Only attached has an initializer, and detached defaults to false too; attach and detach then
     * set the two flags as opposites.
     */
    public boolean detached, attached = false;
    
    public DialTask ticker;
    public Handler handler;
    /**
     * Hex digits without '#'. It is also prefixed with "#4D", so it must be six digits for both
     * forms to parse as a color.
     */
    public String color;

    public ClockView(Context context) {
        super(context);
    }

    @Override
    public final void setText(String color) {
        // A redraw is requested only while attached; otherwise the new color shows on the next
        // draw.
        this.color = color;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // This custom view does not render text characters
    }

    @Override
    public final void reset() {
        // Rebuilding the formatters picks up the current default locale.
        createFormatters();
        if (attached) {
            invalidate();
        }
    }

    public SimpleDateFormat secondFormat, minuteFormat, hourFormat;

    public final void createFormatters() {
        // "hh" gives a 12-hour value from 01 to 12, so 12 o'clock gives 12 × 30 = 360°, which is
        // the same position as 0°.
        secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
        minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }

    public float[] getSecondsInDegree() {
        // Captured once, so all three fields are formatted from the same instant.
        now = Calendar.getInstance().getTime();

        // Before reset() has run, the previous contents of degrees are returned unchanged.
        if (secondFormat == null || minuteFormat == null || hourFormat == null) {
            return degrees;
        }

        seconds = Integer.parseInt(secondFormat.format(now));
        minutes = Integer.parseInt(minuteFormat.format(now));
        int hours = Integer.parseInt(hourFormat.format(now));

        // Second, minute and hour hand angles in degrees
        degrees[0] = seconds * 6;
        // The minute hand moves 0.1° per second. For 10:15:30 the second hand is at 180°, the
        // minute hand at 3 + 90 = 93° and the hour hand at 7.5 + 300 = 307.5°.
        degrees[1] = seconds * 0.1f + minutes * 6;
        // The hour hand moves 0.5° per minute, so it creeps between hour marks instead of jumping.
        degrees[2] = minutes * 0.5f + hours * 30;

        return degrees;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        attached = true;
        // handler is a new Handler for the attaching thread's looper. DialTask is built with this
        // view and 19, and run once right away.
        handler = new Handler();
        ticker = new DialTask(this, 19);
        ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, setText and reset stop calling invalidate.
        detached = true;
        attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Re-read on every draw, so each redraw shows the time at that moment.
        handAngles = getSecondsInDegree();

        paint.setStyle(Paint.Style.STROKE);
        // Canvas angle 0 points to 3 o'clock and y grows downward, so subtracting 90 maps a clock
        // angle of 0 to 12 o'clock.
        int radialRotationAdjustment = 90;

        // Draw Hour Hand
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        // The screen angle is the hand angle less 90°, clockwise from 12 o'clock like the arcs
        // below. For example, a hand angle of 90° gives 0 rad and ends at (centerX + length,
        // centerY). Each hand's length is size minus its own length field.
        radians = (handAngles[2] - radialRotationAdjustment) * Math.PI / 180.0F;
        startX = centerX;
        startY = centerY;
        endX = (float) (centerX + (size - hourHandLength) * Math.cos(radians));
        float endY = (float) (centerY + (size - hourHandLength) * Math.sin(radians));
        canvas.drawLine(startX, startY, endX, endY, paint);

        // Draw Minute Hand
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        radians = (handAngles[1] - radialRotationAdjustment) * Math.PI / 180.0F;
        startX = centerX;
        startY = centerY;
        endX = (float) (centerX + (size - minuteHandLength) * Math.cos(radians));
        endY = (float) (centerY + (size - minuteHandLength) * Math.sin(radians));
        canvas.drawLine(startX, startY, endX, endY, paint);

        // Draw Second Hand
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        radians = (handAngles[0] - radialRotationAdjustment) * Math.PI / 180.0F;
        startX = centerX;
        startY = centerY;
        endX = (float) (centerX + (size - secondHandLength) * Math.cos(radians));
        endY = (float) (centerY + (size - secondHandLength) * Math.sin(radians));
        canvas.drawLine(startX, startY, endX, endY, paint);

        // Draw Arcs and Ring Guides
        paint.setColor(Color.parseColor("#99888888"));
        // Arc bounds span the view inset by margin on every side.
        bounds.set(margin, margin, width - margin, height - margin);
        // A stroke as wide as radius turns the sweep into a thick band.
        paint.setStrokeWidth(radius);
        paint.setColor(Color.parseColor("#4D" + color));
        // Starts just left of 12 o'clock and sweeps seconds × 6 degrees clockwise. At 30 s it
        // sweeps 180° down to 6 o'clock; at 0 s the sweep is zero and nothing shows.
        canvas.drawArc(bounds, -90.5f, handAngles[0], false, paint);

        // Read from a fresh Calendar, so it can be one second ahead of seconds if a second
        // boundary passed since getSecondsInDegree ran.
        secondNow = Integer.parseInt(DateFormat.format("s", Calendar.getInstance()).toString());
        paint.setColor(Color.parseColor("#" + color));
        // Draws one 6° segment at the current second's position. At 15 s it starts at 0° (3
        // o'clock) and ends at 6°.
        canvas.drawArc(bounds, (secondNow * 6f) - 90, 6, false, paint);

        paint.setColor(Color.DKGRAY);
        bounds.set(margin, margin, width - margin, height - margin);

        // Loop over the 60 minute positions; no markers are drawn
        for (int i = ZERO; i < 60; i++) {
        }

        paint.setStyle(Paint.Style.STROKE);
        // Both guide rings use a quarter-width stroke. The first is inset by innerRadius, the
        // second by secondHandLength.
        paint.setStrokeWidth(strokeWidth / 4.0f);
        paint.setColor(Color.parseColor("#" + color));
        bounds.set(innerRadius, innerRadius, width - innerRadius, height - innerRadius);
        canvas.drawArc(bounds, 0, 360f, false, paint);

        bounds.set(secondHandLength, secondHandLength, width - secondHandLength, height - secondHandLength);
        canvas.drawArc(bounds, 0, 360f, false, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Drawn after the hands, so the disc covers every hand within radius of the center.
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(Color.parseColor("#" + color));
        // A small colored dot of radius strokeWidth is drawn over the disc center.
        canvas.drawCircle(centerX, centerY, strokeWidth, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(innerRadius);
        // A ring innerRadius wide is stroked around the edge of the disc.
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setStrokeWidth(strokeWidth / (float) 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        
        // Each edge midpoint gets two short lines offset by ±strokeWidth, running from strokeWidth
        // to 4 × strokeWidth in from the edge. With strokeWidth 4 and height 200, the left pair
        // lies at y 96 and 104, from x 4 to 16.
        canvas.drawLine(strokeWidth, height / 2f - strokeWidth, 4 * strokeWidth, height / 2f - strokeWidth, paint);
        canvas.drawLine(strokeWidth, height / 2f + strokeWidth, 4 * strokeWidth, height / 2f + strokeWidth, paint);
        canvas.drawLine(width - strokeWidth, height / 2f - strokeWidth, width - 4 * strokeWidth, height / 2f - strokeWidth, paint);
        canvas.drawLine(width - strokeWidth, height / 2f + strokeWidth, width - 4 * strokeWidth, height / 2f + strokeWidth, paint);
        canvas.drawLine(width / 2f - strokeWidth, strokeWidth, width / 2f - strokeWidth, 4 * strokeWidth, paint);
        canvas.drawLine(width / 2f + strokeWidth, strokeWidth, width / 2f + strokeWidth, 4 * strokeWidth, paint);
        canvas.drawLine(width / 2f - strokeWidth, height - strokeWidth, width / 2f - strokeWidth, height - 4 * strokeWidth, paint);
        canvas.drawLine(width / 2f + strokeWidth, height - strokeWidth, width / 2f + strokeWidth, height - 4 * strokeWidth, paint);
    }
}
