/*
 * Paints one of three decorative shapes in a theme color given as hex digits. Mode 0 strokes a
 * closed outline with two quadratic curves. Mode 1 strokes a frame and short inner marks, then
 * fills three further regions. Any other mode fills a rounded rectangle with a vertical gradient.
 * The Launcher constructor always uses mode 2 with the theme color from preferences; the other
 * constructor takes an explicit mode and color. shape holds a LinearGradient in gradient modes and
 * a reusable Path in modes 0 and 1, and each onDraw branch casts it to what its mode stores.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.Launcher;

import app.color.ColorGradients;
import app.graphics.ArcHelper;
import app.style.TextStyleTarget;
import util.ViewHelpers;

/**
 * Decorative dial shape drawn in a configurable color. Mode 0 draws an outline,
 * mode 1 a framed glyph, any other mode a gradient-filled rounded rectangle.
 */

public final class WeatherGlyphView extends RelativeLayout implements TextStyleTarget {

    public boolean attached = false;
    public String text;
    public int width;
    public int height;
    public int strokeWidth;
    public Paint paint;
    /**
     * Typed as Object so one field can hold either a Path or a LinearGradient, depending on mode.
     */
    public Object shape;

    public final int mode;

    public WeatherGlyphView(Launcher launcher, int width, int height) {
        super(launcher);
        this.mode = 2;
        this.width = width;
        this.height = height;
        text = Launcher.preferences.getThemeColor();
        // One sixtieth of the width, truncated, e.g. 600 px gives 10; it sizes strokes, offsets
        // and the corner radius.
        strokeWidth = width / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both points share x, so the gradient is vertical: opaque black at the top to the theme
        // color at alpha 0x80 (about half) at the bottom, mirrored beyond those ends. "#80" plus
        // six hex digits forms an ARGB string.
        shape = new LinearGradient(width, 0, width, height, Color.parseColor("#000000"),
                Color.parseColor("#80" + text), Shader.TileMode.MIRROR);
    }

    /**
     *
     * @param width In pixels
     * @param height In pixels
     * @param text Color value as hex digits without the leading '#', e.g. <em>"ffffff"</em>
     */

    public WeatherGlyphView(int width, int height, int mode, Context context, String text) {
        super(context);
        this.mode = mode;
        switch (mode) {
            case 1:
                // With zero width and height this returns before text, paint or shape are set; the
                // mode 0 branch below stores text before the same check.
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                this.strokeWidth = width / 60;
                this.text = text;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();

                break;
            case 0:
            default:
                attached = false;
                this.text = text;
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                strokeWidth = width / 60;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                // Gradient modes draw a LinearGradient, which setText builds.
                if (mode != 0) setText(text);
                return;
        }

    }

    @Override
    public final void setText(String text) {
        switch (mode) {
            case 1:
                this.text = text;
                if (attached) {
                    invalidate();
                }
                break;
            case 0: {
                this.text = text;
                if (attached) {
                    invalidate();
                }
                return;
            }
            case 2:
            default: {
                this.text = text;
                // A LinearGradient's colors are fixed once it is built, so a color change needs a
                // new one. The half-alpha end color comes from ColorGradients.parseColor with the
                // "#80" prefix and the digits.
                shape = new LinearGradient(width, 0, width, height, Color.parseColor("#000000"),
                        ColorGradients.parseColor("#80", text), Shader.TileMode.MIRROR);
                if (attached) {
                    invalidate();
                }
                return;
            }
        }
    }

    /**
     * Typeface and reset calls change nothing in any mode, since no branch draws text.
     */
    @Override
    public final void setTypeface(Typeface typeface) {
        switch (mode) {
            case 1:
                break;
            case 0:
            default:
                return;
        }

    }

    @Override
    public final void reset() {
        switch (mode) {
            case 1:
                break;
            case 0:
            default:
                return;
        }

    }

    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 1:
                super.onAttachedToWindow();
                attached = true;
                break;
            case 0:
                super.onAttachedToWindow();
                attached = true;
                return;
            case 2:
            default: {
                super.onAttachedToWindow();
                attached = true;
                return;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                return;
            case 2:
            default: {
                attached = false;
                super.onDetachedFromWindow();
                return;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0: {
                super.onDraw(canvas);
                // Mode 0 strokes at the full strokeWidth, where mode 1 uses a quarter of it.
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#" + text));

                ((Path) shape).reset();

                ((Path) shape).moveTo(-1 * strokeWidth, 2 * strokeWidth);
                ((Path) shape).quadTo(width / 3f, height / 2f, 0, height - 2 * strokeWidth);
                ((Path) shape).lineTo(width / 3f, height - 2 * strokeWidth);
                ((Path) shape).lineTo(width / 3f + (3 * strokeWidth), height - 12 * strokeWidth);
                ((Path) shape).lineTo(width - 8 * strokeWidth, height - 12 * strokeWidth);
                ((Path) shape).quadTo(width + strokeWidth, height / 2f, width - 8 * strokeWidth, 12 * strokeWidth);
                ((Path) shape).lineTo(width / 3f + (3 * strokeWidth), 12 * strokeWidth);
                ((Path) shape).lineTo(width / 3f, 2 * strokeWidth);
                ((Path) shape).lineTo(strokeWidth, 2 * strokeWidth);
                ((Path) shape).close();

                // With s = strokeWidth, the path above starts one stroke left of the view at y =
                // 2s and curves through control (w/3, h/2) to the left edge at h - 2s. It steps
                // right, rises to h - 12s and runs to w - 8s, then curves through a control point
                // one stroke past the right edge back up to y = 12s, and returns along the top.
                // For w 600, h 300, s 10 it starts at (-10, 20), and the right curve's control is
                // (610, 150).
                canvas.drawPath((Path) shape, paint);

                return;
            }
            case 1:
                super.onDraw(canvas);
                // Mode 1 strokes at a quarter of strokeWidth, e.g. 2.5 px for s = 10.
                paint.setStrokeWidth(strokeWidth / 4f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#" + text));

                ((Path) shape).reset();
                ((Path) shape).moveTo(strokeWidth * 3, 0);
                // From (3s, 0) the frame goes toward x = 0 via ArcHelper.lineToOffset, down to the
                // bottom-left corner, along to w/6, and up to a notch near the top. It crosses to
                // a matching right-hand notch and comes down the right side. Each right-hand x
                // mirrors a left one as width minus the same offset.
                ArcHelper.lineToOffset(strokeWidth * 3, 2f, (float) height, (Path) shape, 0f);
                ((Path) shape).lineTo(0, height);
                ((Path) shape).lineTo(width / 6f, height);
                ((Path) shape).lineTo(width / 6f + strokeWidth * 7 / 2f, 0);
                ((Path) shape).lineTo(width / 6f + strokeWidth * 3 - (strokeWidth / 6f), strokeWidth * 3 / 2f);
                ((Path) shape).lineTo(width / 4f + strokeWidth * 3, strokeWidth * 3 / 2f);
                ((Path) shape).lineTo(width / 4f + strokeWidth * 4, strokeWidth * 5 / 2f);
                ArcHelper.lineToRatio(strokeWidth, 5f, 2f, (Path) shape, width - (width / 4f + strokeWidth * 4));
                ArcHelper.lineToRatio(strokeWidth, 3f, 2f, (Path) shape, width - (width / 4f + strokeWidth * 3));
                ((Path) shape).lineTo(width - (width / 6f + strokeWidth * 3 - strokeWidth / 6f), strokeWidth * 3 / 2f);
                ((Path) shape).lineTo(width - (width / 6f + strokeWidth * 7 / 2f), 0);
                ((Path) shape).lineTo(width - width / 6f, height);
                ((Path) shape).lineTo(width, height);
                ArcHelper.lineToOffset(strokeWidth * 3, 2f, (float) height, (Path) shape, (float) width);
                ((Path) shape).lineTo(width - strokeWidth * 3, 0);
                canvas.drawPath((Path) shape, paint);

                ((Path) shape).reset();
                ((Path) shape).moveTo(strokeWidth * 3, height / 2f - strokeWidth);
                ((Path) shape).lineTo(width / 5f - strokeWidth * 3 / 2f, height / 2f - strokeWidth);
                ((Path) shape).moveTo(strokeWidth * 2, height / 2f + strokeWidth);
                ((Path) shape).lineTo(width / 5f - strokeWidth * 2, height / 2f + strokeWidth);
                ((Path) shape).moveTo(width - strokeWidth * 3, height / 2f - strokeWidth);
                ((Path) shape).lineTo(width - (width / 5f - strokeWidth * 3 / 2f), height / 2f - strokeWidth);
                ((Path) shape).moveTo(width - strokeWidth * 2, height / 2f + strokeWidth);
                ((Path) shape).lineTo(width - (width / 5f - strokeWidth * 2), height / 2f + strokeWidth);
                // The second path is four short horizontal strokes, two per side at h/2 - s and
                // h/2 + s. Each starts with moveTo, so they are not joined to one another.
                canvas.drawPath((Path) shape, paint);

                // The branch sets stroke style and color again at its start, so switching the
                // shared paint to fill here does not carry into the next frame's outlines.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#000000"));
                ((Path) shape).reset();
                ((Path) shape).moveTo(width / 6f + strokeWidth * 7 / 2f, 0);
                ArcHelper.lineToRatio(strokeWidth, 3f, 2f, (Path) shape, width / 6f + strokeWidth * 3 - strokeWidth / 6f);
                ArcHelper.lineToRatio(strokeWidth, 3f, 2f, (Path) shape, width / 4f + strokeWidth * 3);
                ArcHelper.lineToRatio(strokeWidth, 5f, 2f, (Path) shape, width / 4f + strokeWidth * 4);
                ArcHelper.lineToRatio(strokeWidth, 5f, 2f, (Path) shape, width - (width / 4f + strokeWidth * 4));
                ArcHelper.lineToRatio(strokeWidth, 3f, 2f, (Path) shape, width - (width / 4f + strokeWidth * 3));
                ArcHelper.lineToRatio(strokeWidth, 3f, 2f, (Path) shape, width - (width / 6f + strokeWidth * 3 - strokeWidth / 6f));
                ((Path) shape).lineTo(width - (strokeWidth * 7f / 2f + width / 6f), 0);
                ((Path) shape).close();
                // The band is filled opaque black first, then again in the theme color at alpha
                // 0x80. The result is the color at half strength over black, not over whatever
                // lies behind the view.
                canvas.drawPath((Path) shape, paint);
                paint.setColor(Color.parseColor("#80" + text));
                canvas.drawPath((Path) shape, paint);

                ((Path) shape).reset();
                ((Path) shape).moveTo(0, ViewHelpers.subtractScaled(strokeWidth, 3f, 2f, (float) height));
                ArcHelper.lineToOffset(strokeWidth * 3, 2f, height, (Path) shape,
                        ColorGradients.addScaled(strokeWidth, 2f, 3f, width / 6f));
                ((Path) shape).lineTo(width / 6f, height);
                ((Path) shape).lineTo(0, height);
                ((Path) shape).close();
                canvas.drawPath((Path) shape, paint);
                ((Path) shape).reset();
                ((Path) shape).moveTo(width, ViewHelpers.subtractScaled(strokeWidth, 3f, 2f, (float) height));
                ((Path) shape).lineTo(width - (strokeWidth * 2f / 3f + width / 6f),
                        ViewHelpers.subtractScaled((float) strokeWidth, 3f, 2f, height));
                ((Path) shape).lineTo(width - width / 6f, height);
                ((Path) shape).lineTo(width, height);
                ((Path) shape).close();
                canvas.drawPath((Path) shape, paint);
                return;
            default: {
                super.onDraw(canvas);
                // The gradient shader set here supplies the fill colors, and dithering softens
                // banding toward its half-transparent end. parseColor still runs on text, so text
                // has to be a readable hex string.
                paint.setStyle(Paint.Style.FILL);
                paint.setShader((LinearGradient) shape);
                paint.setDither(true);
                paint.setColor(Color.parseColor("#" + text));

                // Corner radius is 2s, e.g. 20 px for a 600 px wide view.
                canvas.drawRoundRect(0, 0, width, height, strokeWidth * 2, strokeWidth * 2, paint);

                return;
            }
        }
    }

}
