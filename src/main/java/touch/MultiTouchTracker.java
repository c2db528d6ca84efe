/*
 * Tracks two pointers, named by firstPointerId and secondPointerId, between startEvent and the
 * latest event to derive span, focus, pressure and scale. handleMotionEvent stores a copy of each
 * event in lastEvent and marks the cached lengths stale with -1. If startEvent is set and both ids
 * appear in both events, it fills the span, focus and pressure fields; otherwise it sets invalid.
 * getScaleFactor computes its value lazily from those fields, and reset recycles both stored
 * events. This class only clears startEvent, active and the ids, so they must be set from outside
 * before handleMotionEvent does more than copy events.
 */
package touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class MultiTouchTracker {
    public boolean active;
    public float focusX;
    public float focusY;
    /**
     * Only null-checked, when the tracker goes invalid while active; no listener method is called.
     */
    public final ScaleGestureDetector.OnScaleGestureListener callback;
    public boolean inProgress;
    /**
     * Set when a tracked pointer is missing; cleared only by reset.
     */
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
    /**
     * Reused for every event and zeroed first, so it reads (0,0) unless a valid pair was found.
     */
    public final PointF span = new PointF();
    public int firstPointerId;
    public int secondPointerId;

    public MultiTouchTracker(ScaleGestureDetector.OnScaleGestureListener gestureConfig) {
        this.callback = gestureConfig;
    }

    /**
     * Returns the first index that is neither excludedIndex nor the index of pointer id pointerId, or -1 if there is
     * none. If id pointerId is absent, its index is -1 and only excludedIndex is excluded.
     */
    public static int findOtherPointerIndex(int pointerId, int excludedIndex, MotionEvent motionEvent) {
        int pointerCount = motionEvent.getPointerCount();
        int pointerIndex = motionEvent.findPointerIndex(pointerId);
        // Example: with three pointers, pointerId at index 1 and excludedIndex 0, the loop skips 0
        // and 1 and returns 2.
        for (int index = 0; index < pointerCount; index++) {
            if (index != excludedIndex && index != pointerIndex) {
                return index;
            }
        }
        return -1;
    }

    // Lazily computes the ratio of the current pointer span to the initial one.
    public final float getScaleFactor() {
        // -1 marks a stale cache value, and handleMotionEvent resets all three. Example: a start
        // offset of (30,40) has length 50 and a current offset of (60,80) has length 100, giving
        // 2.0. If both pointers started at one point, startSpanLength is 0 and the division gives
        // Infinity, or NaN when the current span is also 0.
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

    public final void reset() {
        MotionEvent start = this.startEvent;
        if (start != null) {
            // Recycles the stored copies and nulls the fields, so no event is recycled twice.
            start.recycle();
        }
        this.startEvent = null;
        MotionEvent last = this.lastEvent;
        if (last != null) {
            last.recycle();
        }
        this.lastEvent = null;
        this.active = false;
        // After reset, startEvent is null, so handleMotionEvent only copies the event and returns
        // early.
        this.firstPointerId = -1;
        this.secondPointerId = -1;
        this.invalid = false;
    }

    public final void handleMotionEvent(View view, MotionEvent motionEvent) {
        MotionEvent previous = this.lastEvent;
        if (previous != null) {
            // The previous copy is released before being replaced, so each obtained event is
            // recycled once.
            previous.recycle();
        }
        // A copy is kept because the caller's event may be reused after dispatch.
        this.lastEvent = MotionEvent.obtain(motionEvent);
        this.spanLength = -1.0f;
        this.startSpanLength = -1.0f;
        this.scaleFactor = -1.0f;
        PointF span = this.span;
        span.set(0.0f, 0.0f);
        MotionEvent start = this.startEvent;
        if (start == null) {
            return;
        }
        // An index of -1 means that id is not in that event.
        int startIndex1 = start.findPointerIndex(this.firstPointerId);
        int startIndex2 = start.findPointerIndex(this.secondPointerId);
        int index1 = motionEvent.findPointerIndex(this.firstPointerId);
        int index2 = motionEvent.findPointerIndex(this.secondPointerId);
        if (startIndex1 >= 0 && startIndex2 >= 0) {
            if (index1 >= 0) {
                if (index2 >= 0) {
                    float startX1 = start.getX(startIndex1);
                    float startY1 = start.getY(startIndex1);
                    float startX2 = start.getX(startIndex2);
                    float startY2 = start.getY(startIndex2);
                    float x1 = motionEvent.getX(index1);
                    float y1 = motionEvent.getY(index1);
                    float x2 = motionEvent.getX(index2);
                    float y2 = motionEvent.getY(index2);
                    // Offsets run from the first pointer to the second, in both the start event
                    // and the current one.
                    float dx = x2 - x1;
                    float dy = y2 - y1;
                    span.set(dx, dy);
                    this.startDx = startX2 - startX1;
                    this.startDy = startY2 - startY1;
                    this.spanDx = dx;
                    this.spanDy = dy;
                    // The focus is the midpoint: pointers at (100,200) and (300,600) give dx 200,
                    // dy 400 and a focus of (200,400).
                    this.focusX = (dx * 0.5f) + x1;
                    this.focusY = (dy * 0.5f) + y1;
                    motionEvent.getEventTime();
                    start.getEventTime();
                    // The pressures of the two pointers are summed, not averaged.
                    this.pressure = motionEvent.getPressure(index1) + motionEvent.getPressure(index2);
                    this.startPressure = start.getPressure(startIndex1) + start.getPressure(startIndex2);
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
