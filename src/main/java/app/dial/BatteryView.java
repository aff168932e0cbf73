/*
 * Draws a battery gauge: two thin arcs joined by two radial ticks frame a 120° sector, a wider arc
 * fills part of it in proportion to batteryPercent, the percentage is written along that arc, and
 * a charging or discharging icon sits to the right. updateBatteryState sets batteryPercent and
 * chargeIcon, which onDraw only reads. onDraw dereferences paint, textPaint, arcBounds and arcPath
 * without null checks, so they must be set before the first draw.
 */
package app.dial;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.color.ColorGradients;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;

import helper.GeometryUtils;
import util.ForecastText;
import util.TextFormatter;
import widget.DialWidget;
import util.ViewHelpers;
import helper.DialMath;

public final class BatteryView extends RelativeLayout implements DialWidget {
    public int centerX;
    public int strokeBase;
    public int dialSize;

    public double handAngle;
    public RectF arcBounds;
    public Path arcPath;
    public TextPaint textPaint;
    public Drawable chargeIcon;
    public Paint paint;
    public float touchX;
    public float handStartX;
    public float handStartY;
    public float handEndX;
    public int batteryPercent;
    public int viewHeight;
    public int viewWidth;
    public Typeface typeface;
    public boolean attached;
    public int centerY;
    public String text;


    /**
     * registerReceiver with a null receiver registers nothing and just returns the last sticky
     * ACTION_BATTERY_CHANGED intent. The percentage comes separately from BatteryManager's
     * capacity property, and falls back to 50 when there is no launcher context or the call
     * throws.
     */
    public final void updateBatteryState() {

        TextFormatter t = ForecastText.formatter;
        // Filled with the "plugged" extra inside the condition below, and only when the status
        // test fails; with a null intent it stays 0, so neither plugged test matches and the
        // discharge icon is used.
        int isCharged = 0;
        boolean isCharging = false;
        Intent batteryStatus = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Charging status reported, or plugged into AC (1) or USB (2)
        if (batteryStatus != null && batteryStatus.getIntExtra("status", -1) == 2 || (batteryStatus != null && (isCharged = batteryStatus.getIntExtra("plugged", -1)) == 1) || isCharged == 2) {
            isCharging = true;
        }


        if (isCharging) {
            chargeIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
        } else {
            chargeIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
        }
        Context context = Launcher.instance;
        float level = 50;
        if (context != null) {
            try {
                BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception ignored) {
            }
        }
        batteryPercent = (int) level;

    }

    @Override
    public final void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Raised before the DialTask is posted 350 ms later, and cleared again on detach.
        attached = true;
        new Handler().postDelayed(new DialTask(this, 18), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {

        attached = false;
        super.onDetachedFromWindow();

    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        ViewHelpers.setPaintColor(new StringBuilder("#"), this.text, paint);
        paint.setStrokeWidth(strokeBase / 3.0f);
        paint.setStyle(Paint.Style.STROKE);
        // Outer frame radius is dialSize less a twelfth, so 240 - 20 = 220 for dialSize 240; the
        // inner frame radius below is 120 + 24 = 144.
        int dialBackingWidth = dialSize - dialSize / 12;
        arcBounds.set(centerX - dialBackingWidth, centerY - dialBackingWidth, centerX + dialBackingWidth, centerY + dialBackingWidth);
        // Angles are degrees clockwise from three o'clock, so both frame arcs span 0° to 120°, the
        // fill arc's full range.
        canvas.drawArc(arcBounds, 0.0f, 120.0f, false, paint);
        int arcBounds2 = dialSize / 2 + dialSize / 10;
        // oval is the same RectF as arcBounds, so this set changes what the next drawArc uses;
        // shadowOval aliases it the same way.
        RectF oval = arcBounds;
        int cx = centerX;
        oval.set(cx - arcBounds2, centerY - arcBounds2, cx + arcBounds2, centerY + arcBounds2);
        canvas.drawArc(this.arcBounds, 0.0f, 120.0f, false, paint);
        // Radians for DialMath and GeometryUtils, which are called with the outer and inner radii
        // so each line joins the two arcs; π/2 and −π/6 lie 2π/3, that is 120°, apart.
        handAngle = 1.5707963267948966d;

        handStartX = (float) DialMath.pointX(handAngle, dialSize - (dialSize / 12), centerX);
        handStartY = (float) GeometryUtils.pointY(handAngle, dialSize - (dialSize / 12), centerY);
        handEndX = (float) DialMath.pointX(handAngle, (dialSize / 2) + (dialSize / 10), centerX);
        float handEndY = (float) GeometryUtils.pointY(handAngle, (dialSize / 2) + (dialSize / 10), centerY);
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, paint);
        handAngle = -0.5235987755982988d;

        handStartX = (float) DialMath.pointX(handAngle, dialSize - (dialSize / 12), centerX);
        handStartY = (float) GeometryUtils.pointY(handAngle, dialSize - (dialSize / 12), centerY);
        handEndX = (float) DialMath.pointX(handAngle, (dialSize / 2) + (dialSize / 10), centerX);
        handEndY = (float) GeometryUtils.pointY(handAngle, (dialSize / 2) + (dialSize / 10), centerY);
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, paint);
        handStartX = (float) DialMath.pointX(handAngle, dialSize - (dialSize / 12), centerX);
        handStartY = (float) GeometryUtils.pointY(handAngle, dialSize - (dialSize / 12), centerY);
        handEndX = (float) DialMath.pointX(handAngle, (dialSize / 2) + (dialSize / 10), centerX);
        ViewHelpers.setPaintColor(new StringBuilder("#80"), this.text, paint);
        // For strokeBase 12 the fill width is 2 + 72 = 74 px.
        paint.setStrokeWidth(strokeBase / 6.0f + strokeBase * 6);
        int shadowSize = (dialSize / 2) + (dialSize / 4) + (strokeBase / 6);
        RectF shadowOval = arcBounds;
        int shadowCx = centerX;
        shadowOval.set(shadowCx - shadowSize, centerY - shadowSize, shadowCx + shadowSize, centerY + shadowSize);
        // Sweep is 1.2° per percent, so 100% fills all 120° and 75% gives 90°.
        canvas.drawArc(this.arcBounds, 0.0f, (float) (batteryPercent * 1.2d), false, paint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((viewHeight * 6) / 100.0f);
        arcPath.reset();
        // The negative sweep runs the path from 120° back to 0°, so across the bottom it goes left
        // to right and the label is not upside down; centre alignment puts the label at the arc's
        // midpoint.
        arcPath.addArc(arcBounds, 120.0f, -120.0f);
        canvas.drawTextOnPath(ColorGradients.concat(new StringBuilder(), batteryPercent, "%"), arcPath, 0.0f, (viewHeight * 3) / 100.0f, textPaint);
        if (chargeIcon != null) {
            // Icon box is centred at 85% of width and 47% of height with half-size 2 × strokeBase,
            // giving 48 × 48 px for strokeBase 12.
            int chargePos = (viewWidth * 85) / 100;
            int iconHalfSize = strokeBase * 2;
            int iconY = (viewHeight * 47) / 100;
            chargeIcon.setBounds(chargePos - iconHalfSize, iconY - iconHalfSize, chargePos + iconHalfSize, iconHalfSize + iconY);
            chargeIcon.draw(canvas);
        }

    }

    public BatteryView(Context context) {
        super(context);
    }
}
