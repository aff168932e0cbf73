/*
 * Paints a decorative frame in a caller-chosen hex colour, in one of two styles fixed by which
 * constructor ran. Every coordinate is a multiple of unit, which comes from the width passed in,
 * so the frame scales with the stored width and height rather than the measured size. onDraw
 * dispatches on mode: 0 goes to drawPattern, any other value draws a symmetric frame inline.
 * setText swaps the colour and invalidates, so the next draw repaints. One Path and one Paint are
 * reused for every shape, so style, colour and stroke width are set again before the shapes that
 * need them.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.creativelauncher.Launcher;

import app.style.TextStyleTarget;

public final class PatternView extends RelativeLayout implements TextStyleTarget {

	// selects which of the two frame styles is drawn
	public final int mode;
	/**
	 * Shared scratch path, reset between shapes so earlier outlines are not drawn again.
	 */
	public Path path;
	public Paint paint;
	/**
	 * unit is the integer grid step; width and height are the bounds the drawing code measures
	 * from.
	 */
	public int unit, width, height;
	/**
	 * Expected as six hex digits with no '#', because it is prefixed with "#" alone or with an
	 * alpha byte like "#80"; any other length makes Color.parseColor throw.
	 */
	public String colorHex;
	
	public PatternView(Launcher launcher, int width, int height, String textColorHex) {
		super(launcher);
		mode = 0;
		this.width = width;
		this.height = height;
		this.colorHex = textColorHex;
		// Integer division gives forty steps across, for example width 800 gives unit 20; a width
		// under 40 gives unit 0 and collapses every shape.
		unit = width / 40;
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	public PatternView(int width, int height, Context context, String textColorHex) {
		super(context);
		mode = 1;
		// paint, path and colorHex are only set when the size is nonzero, and the inline frame in
		// onDraw uses all three.
		if (width != 0 || height != 0) {
			this.width = width;
			this.height = height;
			// Thirty-five steps across: width 700 gives unit 20.
			unit = width / 35;
			this.colorHex = textColorHex;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			path = new Path();
		}
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		switch (mode) {
		case 0:
			drawPattern(canvas);
			break;
		default:
			super.onDraw(canvas);
			canvas.drawColor(Color.BLACK);
			// Integer division again: unit 20 gives stroke 4, and a unit under 5 gives 0, which
			// Android draws as a hairline.
			paint.setStrokeWidth(unit / 5);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#" + colorHex));
			//top
			path.moveTo(0, unit * 2);
			// Top outline with unit 20 and width 700: from (0,40) across to (30,40), up to (60,0),
			// then stepping down to the inner edge at y 20 between x 160 and 540, then mirrored
			// back out to (700,40).
			path.lineTo(unit * 3 / 2 , unit * 2);
			path.lineTo(unit * 3, 0);
			path.lineTo(unit * 7 / 2, 0);
			path.lineTo(unit * 8 / 2, unit / 2);
			path.lineTo(unit * 7, unit / 2);
			path.lineTo(unit * 8, unit);
			path.lineTo(width - unit * 8, unit);
			path.lineTo(width - unit * 7, unit / 2);
			path.lineTo(width - (unit * 8 / 2), unit / 2);
			path.lineTo(width - (unit * 7 / 2), 0);
			path.lineTo(width - unit * 3, 0);
			path.lineTo(width - (unit * 3 / 2), unit * 2);
			path.lineTo(width, unit * 2);
			canvas.drawPath(path, paint);
			
			// The inner stretch of the top outline, closed into a band so it can be filled and
			// then stroked.
			path.reset();
			path.moveTo(unit * 7 / 2, 0);
			path.lineTo(unit * 8 / 2, unit / 2);
			path.lineTo(unit * 7, unit / 2);
			path.lineTo(unit * 8, unit);
			path.lineTo(width - unit * 8, unit);
			path.lineTo(width - unit * 7, unit / 2);
			path.lineTo(width - (unit * 8 / 2), unit / 2);
			path.lineTo(width - (unit * 7 / 2), 0);
			path.lineTo(unit * 7 / 2, 0);
			path.close();
			
			paint.setStyle(Paint.Style.FILL);
			// Alpha 0x80 fills the band at about half opacity, and the stroke below then redraws
			// the band's edge at full colour.
			paint.setColor(Color.parseColor("#80" + colorHex));
			canvas.drawPath(path, paint);
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#" + colorHex));
			canvas.drawPath(path, paint);
			
			//bottom
			path.reset();
			// Same band as the top, with each y replaced by height minus y.
			path.moveTo(unit * 7 / 2, height);
			path.lineTo(unit * 8 / 2, height - unit / 2);
			path.lineTo(unit * 7, height - unit / 2);
			path.lineTo(unit * 8, height - unit);
			path.lineTo(width - unit * 8, height - unit);
			path.lineTo(width - unit * 7, height - unit / 2);
			path.lineTo(width - (unit * 8 / 2), height - unit / 2);
			path.lineTo(width - (unit * 7 / 2), height);
			path.lineTo(unit * 7 / 2, height);
			path.close();
			
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.parseColor("#80" + colorHex));
			canvas.drawPath(path, paint);
			
			// This stroke style and full colour stay in effect for the bottom outline and both
			// side shapes that follow.
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#" + colorHex));
			canvas.drawPath(path, paint);
			
			
			path.reset();
			// Vertical mirror of the top outline.
			path.moveTo(0, height - unit * 2);
			path.lineTo(unit * 3 / 2, height - unit * 2);
			path.lineTo(unit * 3, height);
			path.lineTo(unit * 7 / 2, height);
			path.lineTo(unit * 8 / 2, height - unit / 2);
			path.lineTo(unit * 7, height - unit / 2);
			path.lineTo(unit * 8, height - unit);
			path.lineTo(width - unit * 8, height - unit);
			path.lineTo(width - unit * 7, height - unit / 2);
			path.lineTo(width - (unit * 8 / 2), height - unit / 2);
			path.lineTo(width - (unit * 7 / 2), height);
			path.lineTo(width - unit * 3, height);
			path.lineTo(width - (unit * 3 / 2), height - unit * 2);
			path.lineTo(width, height - unit * 2);
			canvas.drawPath(path, paint);
			
			//left
			path.reset();
			path.moveTo(0, unit * 2);
			path.lineTo(unit * 3 / 2, unit * 4);
			path.lineTo(unit * 3 / 2, height - unit * 4);
			path.lineTo(0, height - unit * 2);
			// A second moveTo starts a separate contour, so the two strokes cross near each end
			// instead of joining into one polyline.
			path.moveTo(unit * 3 / 2, unit * 2);
			path.lineTo(0, unit * 4);
			path.lineTo(0, height - unit * 4);
			path.lineTo(unit * 3 / 2, height - unit * 2);
			canvas.drawPath(path, paint);
			
			//right
			path.reset();
			// Mirror of the left side, with each x replaced by width minus x.
			path.moveTo(width, unit * 2);
			path.lineTo(width - (unit * 3 / 2), unit * 4);
			path.lineTo(width - (unit * 3 / 2), height - unit * 4);
			path.lineTo(width, height - unit * 2);
			path.moveTo(width - (unit * 3 / 2), unit * 2);
			path.lineTo(width, unit * 4);
			path.lineTo(width, height - unit * 4);
			path.lineTo(width - (unit * 3 / 2), height - unit * 2);
			canvas.drawPath(path, paint);
			break;
		}
	}
	
	private void drawPattern(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		// Opaque black is painted first, so the 0x30 tint laid over it shows as a dark shade of
		// the colour rather than blending with whatever is behind the view.
		canvas.drawRect(0, 0, width, height, paint);
		
		paint.setColor(Color.parseColor("#30" + colorHex));
		canvas.drawRect(0, 0, width, height, paint);
		
		paint.setColor(Color.parseColor("#" + colorHex));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 6);
		
		path.reset();
		path.moveTo(unit * 2, unit * 4);
		path.lineTo(unit * 5, unit / 2);
		path.lineTo(unit * 15, unit / 2);
		path.lineTo(unit * 16, unit * 1.5f);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unit * 12, unit / 2);
		path.lineTo(unit * 11, unit * 1.5f);
		path.lineTo(unit * 4, unit * 1.5f);
		canvas.drawPath(path, paint);
		
		// The quarter-unit slack keeps x = 22·unit inside the bound: with unit 20, x runs 320,
		// 360, 400, 440 (440 ≤ 445), giving four slanted tiles.
		for (int x = unit * 16; x <= unit * 22 + unit / 4; x += unit * 2) {
			path.reset();
			path.moveTo(x, unit / 2);
			path.lineTo(x + unit, unit / 2);
			path.lineTo(x + unit * 2, unit * 1.5f);
			path.lineTo(x + unit, unit * 1.5f);
			path.close();
			canvas.drawPath(path, paint);
			
		}
		
		path.reset();
		path.moveTo(unit * 24, unit / 2);
		path.lineTo(unit * 25, unit * 1.5f);
		path.lineTo(unit * 28, unit * 1.5f);
		path.lineTo(unit * 29, unit / 2);
		path.lineTo(width - unit, unit / 2);
		path.lineTo(width - unit * 2, unit * 1.5f);
		path.lineTo(unit * 34, unit * 1.5f);
		path.lineTo(unit * 33, unit / 2);
		canvas.drawPath(path, paint);
		
		path.reset();
		// Right edge: starts below the top corner, steps in to width minus 1.5·unit, runs down to
		// 60% of the height, steps in again, then turns along the bottom edge toward the middle.
		path.moveTo(width - (unit / 2), unit * 9.5f);
		path.lineTo(width - unit * 1.5f, unit * 7.5f);
		path.lineTo(width - unit * 1.5f, unit * 1.5f + (unit / 4));
		path.lineTo(width - (unit / 2), (unit / 4) + (unit / 2));
		path.lineTo(width - (unit / 2), height * 60 / 100);
		path.lineTo(width - unit, height * 60 / 100 + unit);
		path.lineTo(width - unit, height - unit * 1.5f);
		path.lineTo(unit * 35, height - unit * 1.5f);
		path.lineTo(unit * 34, height - unit / 2);
		path.lineTo(unit * 29, height - unit / 2);
		path.lineTo(unit * 28, height - unit * 1.5f);
		path.lineTo(unit * 24, height - unit * 1.5f);
		path.lineTo(unit * 23, height - unit / 2);
		
		canvas.drawPath(path, paint);
		
		path.reset();
		path.moveTo(unit * 23, height - unit * 1.5f);
		path.lineTo(unit * 22, height - unit / 2);
		path.lineTo(unit * 16, height - unit / 2);
		path.lineTo(unit * 15, height - unit * 1.5f);
		path.lineTo(unit * 8, height - unit * 1.5f);
		path.lineTo(unit * 7, height - unit / 2);
		path.lineTo(unit * 2, height - unit / 2);
		path.lineTo(unit * 2, unit * 4);
		canvas.drawPath(path, paint);
		
		path.reset();
		path.moveTo(unit * 2, height - unit / 2);
		path.lineTo(unit, height - unit / 2);
		path.lineTo(unit, height * 75 / 100);
		path.lineTo(unit * 2, height * 75 / 100 - unit);
		canvas.drawPath(path, paint);
		
		path.reset();
		path.moveTo(width - unit * 2, height - unit * 2);
		path.lineTo(width - unit * 2, height - unit * 4);
		path.lineTo(width - unit * 4, height - unit * 2);
		path.close();
		
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(unit * 3, height - unit * 2);
		path.lineTo(unit * 3, height - unit * 4);
		path.lineTo(unit * 5, height - unit * 2);
		path.close();
		canvas.drawPath(path, paint);
		
		paint.setStyle(Paint.Style.FILL);
		// Filled style from here on. With unit 20, x runs 700, 720, 740, 760, giving four small
		// slanted tabs near the bottom right.
		for (int x = unit * 35; x <= unit * 38; x += unit) {
			path.reset();
			path.moveTo(x, height - unit / 2);
			path.lineTo(x + unit * 0.3f, height - unit);
			path.lineTo(x + unit * 0.8f, height - unit);
			path.lineTo(x + unit * 0.5f, height - unit / 2);
			path.close();
			
			canvas.drawPath(path, paint);
		}
		// The step is unit plus unit/4 in integer maths: unit 20 gives 25, so x is 440, 415, 390,
		// 365, 340, giving five tabs.
		for (int x = unit * 22; x >= unit * 17; x -= unit + unit / 4) {
			path.reset();
			path.moveTo(x, height - unit * 2);
			path.lineTo(x - unit * 0.6f, height - unit);
			path.lineTo(x - unit * 1.1f, height - unit);
			path.lineTo(x - unit * 0.5f, height - unit * 2);
			path.close();
			
			canvas.drawPath(path, paint);
		}
		path.reset();
		path.moveTo(unit * 15, height - unit / 2);
		path.lineTo(unit * 8, height - unit / 2);
		path.lineTo(unit * 8.5f, height - unit);
		path.lineTo(unit * 14.5f, height - unit);
		path.close();
		
		canvas.drawPath(path, paint);
		
		path.reset();
		path.moveTo(unit, height * 73 / 100);
		path.lineTo(unit, height / 2);
		path.lineTo(unit + unit / 2, (height / 2) + unit);
		path.lineTo(unit + unit / 2, height * 73 / 100 - unit);
		path.close();
		canvas.drawPath(path, paint);
		
		paint.setStrokeWidth(unit / 2);
		// The first gap is 35% of the height; y is then set to unit so later ticks are one unit
		// apart. For height 1000 and unit 20, x goes 360, 380 and so on up to 520, the last value
		// not above height/2 + unit.
		int y = height * 35 / 100;
		for (int x = unit / 2 + y; x <= height / 2 + unit; x += y) {
			canvas.drawLine(unit * 2, x, unit, x - unit, paint);
			y = unit;
		}
		
		path.reset();
		// Filled strip on the left edge, running from just below the top corner to just above the
		// tick marks.
		path.moveTo(unit, height * 35 / 100 - unit);
		path.lineTo(unit, unit * 4);
		path.lineTo(unit + (unit / 2), unit * 5);
		path.lineTo(unit + (unit / 2), height * 35 / 100 - unit * 2);
		path.close();
		
		canvas.drawPath(path, paint);
		
	}

	@Override
	public final void reset() {
		
	}

	@Override
	public final void setText(String colorHex) {
		switch (mode) {
		case 0:
			this.colorHex = colorHex;
			invalidate();
			break;
		default:
			this.colorHex = colorHex;
			invalidate();
			break;
		}
		
	}

	@Override
	public final void setTypeface(Typeface tf) {
		
	}

}
