/*
 * Turns raw touches on a view into gesture callbacks. onTouch first passes each event to
 * onTouchEvent, then to a GestureDetector whose listener maps double taps, long presses and fast
 * straight flings to the overridable hooks. Subclasses override only the hooks they need.
 */
package util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that hands every raw event to onTouchEvent and its gestures to the hooks:
 * swipe right, left, up and down, long press and double tap (onBind). The hooks do nothing unless
 * overridden.
 */
public abstract class ActionBase implements View.OnTouchListener {
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    public final GestureDetector detector;

    public ActionBase(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event makes onTouch report it as consumed, so the view
            // keeps receiving the rest of the gesture that the detector needs for taps and flings.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onBind();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The outer class is named so the call reaches ActionBase's hook rather than this
                // listener's own onLongPress.
                ActionBase.this.onLongPress();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The first event of a fling can be null, and with no start point there is no
                // distance to measure, so nothing fires.
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The larger axis decides the direction, and a tie counts as vertical. Both the
                // distance and the speed on that axis must reach 100 (pixels, and pixels per
                // second). For example, dx 150 and dy -40 at 300 px/s calls onSwipeRight, while dx
                // 80 returns false.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouchEvent(event);
        return detector.onTouchEvent(event);
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onLongPress() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onBind() {
    }
}
