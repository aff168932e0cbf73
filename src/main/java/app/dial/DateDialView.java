/*
 * Draws a circular date dial: concentric arcs, ten radial separators, a shaded slot for today's
 * weekday, and the month, year, day of month and seven externally supplied labels written along
 * arcs. updateDate fills the four date strings from the current clock, onAttachedToWindow
 * schedules it together with a redraw, and onDraw only reads them. Geometry comes from public
 * fields (centerX, centerY, radius, strokeUnit, size) and from the Paint, TextPaint, Path and
 * RectF objects, all assigned from outside. onDraw dereferences these without checks, so they must
 * be set before the first draw. Each ring radius is an integer fraction of radius, so the rings
 * stay concentric and scale together.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import theme.Themeable;
import util.ThemeStore;
import util.LocaleUtils;
import util.TextFormatter;

public final class DateDialView extends RelativeLayout implements Themeable {
  public static final int ZERO                      = 0;

  public float padding;
  /**
   * Scratch coordinates that each separator line in onDraw overwrites, so after a draw they hold
   * only the last line's values; angle is used the same way.
   */
  public float startX, startY, endX;
  public double angle;
  public Paint paint;
  public TextPaint textPaint;
  public Context context;
  /**
   * Hex colour digits without '#'. onDraw prefixes '#' for solid strokes and '#80' for half-alpha
   * ones, so it must be exactly six digits: an eight-digit value makes the '#80' string too long
   * for Color.parseColor, which then throws.
   */
  public String colorHex;
  public int centerX;
  public int centerY;
  /**
   * Base unit for stroke widths and text offsets: /3 for thin lines, /4 around text, *13/2 for the
   * shaded band.
   */
  public int strokeUnit;
  public int radius;
  public Path arcPath;
  public RectF arcBounds;
  public float fadeAlpha;
  /**
   * Scales all text: size/19 for month and year, /26 for the seven labels, /17 for the day number;
   * for example, size 380 gives 20, about 14.6 and about 22.4 px.
   */
  public int size;

  /**
   * These four strings are written only by updateDate and read by onDraw.
   */
  public String monthName;
  public String dayOfMonth;
  public String dayOfWeek;
  public String yearText;
  /**
   * Labels drawn one per weekday slot: arcText1 sits inside the slot shaded for Sunday, and each
   * following label sits in the next day's slot, up to arcText7 in Saturday's.
   */
  public String arcText1;
  public String arcText2;
  public String arcText3;
  public String arcText4;
  public String arcText5;
  public String arcText6;
  public String arcText7;

  public Typeface typeface;
  public boolean attached;

  public DateDialView(Context context) {
    super(context);
  }

  /**
   * Uses "EEEE" with Locale.ENGLISH so the result is a full English day name that matches the
   * switch cases in onDraw whatever the device locale.
   */
  private String getTodayDay() {
    Date dateNow = Calendar.getInstance().getTime();
    long millisecond = dateNow.getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("EEEE",Locale.ENGLISH);
    return formatter.format(millisecond);
  }
  /**
   * Each field is formatted from a fresh Calendar reading rather than one shared timestamp.
   */
  public final void updateDate() {
    TextFormatter formatter = LocaleUtils.formatter;

    Date dateNow         = Calendar.getInstance().getTime();
    long millisecond     = dateNow.getTime();
    String languageCode  = ThemeStore.getInstance().prefs.getString(R.string.pref_key__language_code, "");

    // Either branch yields the full English month name, passed through LocaleUtils.capitalize.
    if (languageCode.equals("en")) {
      SimpleDateFormat si  = new SimpleDateFormat("MMMM", Locale.ENGLISH);
      String monthName     = si.format(millisecond);
      this.monthName       = LocaleUtils.capitalize(monthName);
    } else {
      SimpleDateFormat si  = new SimpleDateFormat("MMMM", Locale.ENGLISH);
      String monthName     = si.format(millisecond);
      this.monthName       = LocaleUtils.capitalize(monthName);
    }
    dateNow             = Calendar.getInstance().getTime();
    millisecond         = dateNow.getTime();
    // "dd" is zero-padded, so the 5th gives "05"; day and year use the default locale, unlike the
    // month and weekday.
    SimpleDateFormat sd = new SimpleDateFormat("dd", Locale.getDefault());
    dayOfMonth          = sd.format(millisecond);

    dayOfWeek           = getTodayDay();

    dateNow             = Calendar.getInstance().getTime();
    millisecond         = dateNow.getTime();
    sd                  = new SimpleDateFormat("yyyy",Locale.getDefault());
    yearText            = sd.format(millisecond);
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached   = true;
    // onDraw reads monthName, yearText, dayOfMonth and dayOfWeek, which only updateDate sets. This
    // posts it 350 ms later on the attaching thread's looper, then redraws the dial with them.
    new Handler().postDelayed(() -> { updateDate(); invalidate(); },350);
  }
  /**
   * The flag is cleared before the superclass detaches.
   */
  @Override public final void onDetachedFromWindow() {
    attached   =    false;
    super.onDetachedFromWindow();
  }
  /**
   * Draws outer rings, month and year, the shaded band, inner rings, the weekday highlight,
   * separators, an outer arc, then labels. The paints are re-styled at each stage, so the order of
   * the setColor and setStrokeWidth calls matters.
   */
  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    // Text settings set here apply to the month and year; later setTextSize calls change them for
    // the labels and the day number.
    textPaint.setTextSize(size / 19.f);
    textPaint.setTypeface(typeface);
    paint.setColor(Color.parseColor("#" + colorHex));
    paint.setStrokeWidth(strokeUnit / 3.f);
    paint.setStyle(Paint.Style.STROKE);

    // Outer ring radius, using integer division: radius 120 gives 120 - 10 = 110. The local radius
    // shadows the field and is reassigned for each ring.
    int radius = this.radius - (this.radius / 12);
    arcBounds.set(centerX - radius,
                  centerY - radius,
                  centerX + radius,
                  centerY + radius);
    // Angles are in degrees, clockwise from the positive x-axis. The two arcs cover 125–145 and
    // 150–298, leaving a 5-degree gap between them.
    canvas.drawArc(arcBounds, 125, 20, false, paint);
    canvas.drawArc(arcBounds, 150, 148, false, paint);

    // Path.addArc appends, so the path must be reset first, or the text would follow every arc
    // added so far.
    arcPath.reset();
    paint.setStrokeWidth(strokeUnit / 4.f);
    arcPath.addArc(arcBounds, 201, 45);
    // The text starts strokeUnit/3 along the arc, and the negative vertical offset lifts it above
    // the path by strokeUnit/2.
    canvas.drawTextOnPath(monthName, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 251, 45);
    canvas.drawTextOnPath(yearText, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    // Middle band radius: radius 120 gives 90. The wide, half-alpha stroke shades 125–145, the
    // span where the day number is written at the end.
    radius = this.radius - (this.radius / 4);
    arcBounds.set(centerX - radius,
                  centerY - radius,
                  centerX + radius,
                  centerY + radius);
    // strokeUnit*13 is computed in int, then divided as a float: strokeUnit 4 gives 26.
    paint.setStrokeWidth(strokeUnit * 13 / 2.f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#80" + colorHex));
    canvas.drawArc(arcBounds, 125, 20, false, paint);

    paint.setColor(Color.parseColor("#" + colorHex));
    paint.setStrokeWidth(strokeUnit / 3.f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 3.f);

    // Inner ring radius: radius 120 gives 60 + 12 = 72, with the same two arc spans as the outer
    // ring.
    radius = this.radius / 2 + this.radius / 10;
    arcBounds.set(centerX - radius,
                  centerY - radius,
                  centerX + radius,
                  centerY + radius);
    canvas.drawArc(arcBounds, 125, 20, false, paint);
    canvas.drawArc(arcBounds, 150, 148, false, paint);


    radius = this.radius - (this.radius / 4);
    arcBounds.set(centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius);
    paint.setStrokeWidth(strokeUnit * 13 / 2.f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#80" + colorHex));

    // Seven 21-degree slots tile 150–297: Sunday at 150, then Monday at 171 and onward in steps of
    // 21 up to Saturday at 276. A string matching no case shades nothing, and dayOfWeek must be
    // non-null, since a switch on a null String throws NullPointerException.
    switch (dayOfWeek) {
      case "Monday":
        canvas.drawArc(arcBounds, 171, 21, false, paint);
        break;
      case "Tuesday":
        canvas.drawArc(arcBounds, 192, 21, false, paint);
        break;
      case "Wednesday":
        canvas.drawArc(arcBounds, 213, 21, false, paint);
        break;
      case "Thursday":
        canvas.drawArc(arcBounds, 234, 21, false, paint);
        break;
      case "Friday":
        canvas.drawArc(arcBounds, 255, 21, false, paint);
        break;
      case "Saturday":
        canvas.drawArc(arcBounds, 276, 21, false, paint);
        break;
      case "Sunday":
        canvas.drawArc(arcBounds, 150, 21, false, paint);
        break;
    }

    // Restores the thin solid stroke before the separator lines.
    paint.setStrokeWidth(strokeUnit / 3.f);
    paint.setColor(Color.parseColor("#" + colorHex));

    // Separator ticks: a point at angle a lies at (cx + r*sin(a), cy + r*cos(a))
    angle        = -0.9599310885968813;
    // Each separator runs from the outer ring radius to the inner ring radius, crossing the shaded
    // band; both radii must match the values used for the rings above, or the lines will not meet
    // them.
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    float endY   = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -0.6108652381980153;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -1.0471975511965976;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -1.4206980111233845;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -1.7872171540421935;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -2.1537362969610028;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -2.520255439879812;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -2.886774582798621;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -3.2532937257174304;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -3.6198128686362394;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius / 2 + this.radius / 10)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius / 2 + this.radius / 10)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    // A fourth arc, strokeUnit outside the full radius, spanning 195 to 255 degrees.
    radius = this.radius + strokeUnit;
    arcBounds.set(centerX - radius,
                  centerY - radius,
                  centerX + radius,
                  centerY + radius);
    canvas.drawArc(arcBounds, 195, 60, false, paint);

    // These two lines run from the outer ring out to the arc at radius + strokeUnit.
    angle        = -1.8325957145940461;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius + strokeUnit)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius + strokeUnit)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    angle        = -2.8797932657906435;
    startX       = (float) (centerX + (this.radius - (this.radius / 12))*Math.sin(angle));
    startY       = (float) (centerY + (this.radius - (this.radius / 12))*Math.cos(angle));
    endX         = (float) (centerX + (this.radius + strokeUnit)*Math.sin(angle));
    endY         = (float) (centerY + (this.radius + strokeUnit)*Math.cos(angle));
    canvas.drawLine(startX, startY, endX, endY, paint);

    paint.setColor(Color.parseColor("#80" + colorHex));
    paint.setStrokeWidth(strokeUnit * 6 + strokeUnit / 2.f);

    textPaint.setTextSize(size / 26.f);
    // Label ring radius, using integer math: radius 120 gives 84, which lies between the inner
    // ring and the band.
    radius = this.radius * 70 / 100;
    arcBounds.set(centerX - radius,
                  centerY - radius,
                  centerX + radius,
                  centerY + radius);
    paint.setStrokeWidth(strokeUnit / 4.f);

    // Each label arc sweeps 15 degrees, starting 2 to 3 degrees into its 21-degree weekday slot,
    // so the text stays inside the slot.
    arcPath.reset();
    arcPath.addArc(arcBounds, 153, 15);
    canvas.drawTextOnPath(arcText1, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 174, 15);
    canvas.drawTextOnPath(arcText2, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 194, 15);
    canvas.drawTextOnPath(arcText3, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 215, 15);
    canvas.drawTextOnPath(arcText4, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 237, 15);
    canvas.drawTextOnPath(arcText5, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 258, 15);
    canvas.drawTextOnPath(arcText6, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    arcPath.reset();
    arcPath.addArc(arcBounds, 279, 15);
    canvas.drawTextOnPath(arcText7, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);

    // The day number uses the larger size and the 124–144 span, which lines up with the shaded
    // segment and the short ring arcs at 125–145.
    textPaint.setTextSize(size / 17.f);
    arcPath.reset();
    arcPath.addArc(arcBounds, 124, 20);
    canvas.drawTextOnPath(dayOfMonth, arcPath, strokeUnit / 3.f, -strokeUnit / 2.f, textPaint);
  }
}
