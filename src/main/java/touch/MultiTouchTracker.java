package touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Follows two pointers by id and compares each new event with the stored start event to derive
 * span, focus, pressure and scale. It owns the startEvent and lastEvent copies and recycles them.
 */
public final class MultiTouchTracker {
    public boolean active;
    public float focusX;
    public float focusY;
    public final ScaleGestureDetector.OnScaleGestureListener callback;
    public boolean inProgress;
    public boolean invalid;
    public MotionEvent lastEvent;
    public float pressure;
    public float spanDx;
    public float spanDy;
    public float spanLength;
    public float startDx;
    public float startDy;
    public MotionEvent startEvent;
    public float startPressure;
    public float startSpanLength;
    public float scaleFactor;
    public final PointF span = new PointF();
    public int firstPointerId;
    public int secondPointerId;

    public MultiTouchTracker(ScaleGestureDetector.OnScaleGestureListener gestureConfig) {
        this.callback = gestureConfig;
    }

    /**
     * Returns the first index that is neither i2 nor the index of pointer id i, or -1 if there is
     * none. If id i is absent, its index is -1 and only i2 is excluded.
     */
    public static int findOtherPointerIndex(int i, int i2, MotionEvent motionEvent) {
        int pointerCount = motionEvent.getPointerCount();
        int findPointerIndex = motionEvent.findPointerIndex(i);
        for (int i3 = 0; i3 < pointerCount; i3++) {
            if (i3 != i2 && i3 != findPointerIndex) {
                return i3;
            }
        }
        return -1;
    }

    // Lazily computes the ratio of the current pointer span to the initial one.
    public final float getScaleFactor() {
        // -1 marks a cached value as unset. handleMotionEvent clears all three on every event, so
        // each is computed at most once per event. Example: start span (3,4) has length 5 and
        // current span (6,8) has length 10, giving 2.0.
        if (this.scaleFactor == -1.0f) {
            if (this.spanLength == -1.0f) {
                float dx = this.spanDx;
                float dy = this.spanDy;
                this.spanLength = (float) Math.sqrt((dy * dy) + (dx * dx));
            }
            float length = this.spanLength;
            if (this.startSpanLength == -1.0f) {
                float startX = this.startDx;
                float startY = this.startDy;
                this.startSpanLength = (float) Math.sqrt((startY * startY) + (startX * startX));
            }
            this.scaleFactor = length / this.startSpanLength;
        }
        return this.scaleFactor;
    }

    /**
     * Recycles both owned copies and clears the pointer ids, so calling it twice does nothing
     * more.
     */
    public final void reset() {
        MotionEvent motionEvent = this.startEvent;
        if (motionEvent != null) {
            motionEvent.recycle();
        }
        this.startEvent = null;
        MotionEvent motionEvent2 = this.lastEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
        }
        this.lastEvent = null;
        this.active = false;
        this.firstPointerId = -1;
        this.secondPointerId = -1;
        this.invalid = false;
    }

    public final void handleMotionEvent(View view, MotionEvent motionEvent) {
        // Recycle the previous copy before replacing it, and keep a copy because the caller's
        // event can be recycled after dispatch.
        MotionEvent motionEvent2 = this.lastEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
        }
        this.lastEvent = MotionEvent.obtain(motionEvent);
        this.spanLength = -1.0f;
        this.startSpanLength = -1.0f;
        this.scaleFactor = -1.0f;
        PointF pointF = this.span;
        pointF.set(0.0f, 0.0f);
        MotionEvent motionEvent3 = this.startEvent;
        // With no start event there is nothing to compare against, so the span stays (0,0) and the
        // other metrics keep their earlier values.
        if (motionEvent3 == null) {
            return;
        }
        int findPointerIndex = motionEvent3.findPointerIndex(this.firstPointerId);
        int findPointerIndex2 = motionEvent3.findPointerIndex(this.secondPointerId);
        int findPointerIndex3 = motionEvent.findPointerIndex(this.firstPointerId);
        int findPointerIndex4 = motionEvent.findPointerIndex(this.secondPointerId);
        // All four indices must be found, or the code falls through and marks the tracker invalid.
        if (findPointerIndex >= 0 && findPointerIndex2 >= 0) {
            if (findPointerIndex3 >= 0) {
                if (findPointerIndex4 >= 0) {
                    float x = motionEvent3.getX(findPointerIndex);
                    float y = motionEvent3.getY(findPointerIndex);
                    float x2 = motionEvent3.getX(findPointerIndex2);
                    float y2 = motionEvent3.getY(findPointerIndex2);
                    float x3 = motionEvent.getX(findPointerIndex3);
                    float y3 = motionEvent.getY(findPointerIndex3);
                    float x4 = motionEvent.getX(findPointerIndex4);
                    float y4 = motionEvent.getY(findPointerIndex4);
                    float f = x4 - x3;
                    float f2 = y4 - y3;
                    pointF.set(f, f2);
                    this.startDx = x2 - x;
                    this.startDy = y2 - y;
                    this.spanDx = f;
                    this.spanDy = f2;
                    // The focus is the midpoint of the two current pointers. Pointers at (100,200)
                    // and (300,600) give a focus of (200,400).
                    this.focusX = (f * 0.5f) + x3;
                    this.focusY = (f2 * 0.5f) + y3;
                    motionEvent.getEventTime();
                    motionEvent3.getEventTime();
                    this.pressure = motionEvent.getPressure(findPointerIndex3) + motionEvent.getPressure(findPointerIndex4);
                    this.startPressure = motionEvent3.getPressure(findPointerIndex) + motionEvent3.getPressure(findPointerIndex2);
                    return;
                }
            }
        }
        // A tracked pointer is missing from one of the events.
        this.invalid = true;
        new Throwable();
        if (this.active) {
            this.callback.getClass();
        }
    }
}
