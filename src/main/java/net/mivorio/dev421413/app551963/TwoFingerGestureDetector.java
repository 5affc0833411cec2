/*
 * Tracks a two-finger touch gesture and reports it to a GestureListener. onTouchEvent starts a
 * gesture when the second pointer goes down, keeping a copy of that event as the start. On each
 * later move with two or more pointers it calls update and then the listener, which reads spans,
 * focus point, pressure and elapsed time from this detector. A pointer lift, final up or cancel
 * calls reset, which recycles the kept event copies.
 */
package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {

    Context context;
    GestureListener listener;
    boolean ended;
    boolean inProgress;
    MotionEvent startEvent;
    private MotionEvent prevEvent;
    float lastX;
    float lastY;
    float edgeSlop;
    private float deltaX;
    private float deltaY;
    float focusX;
    float focusY;
    private float startDeltaX;
    private float startDeltaY;
    private float spanCurrent;
    private float spanStart;
    float spanRatio;
    float pressureStart;
    float pressureCurrent;
    long timeDelta;

    public TwoFingerGestureDetector(@NonNull Context context, @NonNull GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * Converts pointer 1's view-relative x to screen coordinates by adding the offset between
     * pointer 0's raw and local x.
     */
    static float getAdjustedX(MotionEvent event) {
        return event.getRawX() - event.getX() + event.getX(1);
    }

    static float getAdjustedY(MotionEvent event) {
        return event.getRawY() - event.getY() + event.getY(1);
    }

    /**
     * Starts a gesture when a second finger goes down, updates it and tells the listener on each
     * move, and resets when a finger lifts. Returns what the listener returned, or false.
     */
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the change to exactly two pointers starts a gesture; a third finger going
                // down leaves the current gesture running.
                if (event.getPointerCount() == 2) {
                    reset();
                    // A copy is kept because the incoming event may be reused after dispatch;
                    // reset recycles it.
                    startEvent = MotionEvent.obtain(event);
                    inProgress = true;
                    update(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    update(event);
                    return listener.onGesture(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any one finger ends the gesture even if two remain, so tracking resumes
                // only after a new second-finger down.
                reset();
                break;
            default:
                break;
        }
        return false;
    }

    final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }

        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }

        this.ended = false;
        this.inProgress = false;
    }

    public final float getCurrentSpan() {
        // -1 means not yet computed since the last update; e.g. deltas 3 and 4 give a span of 5.
        if (spanCurrent == -1) {
            spanCurrent = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        }
        return spanCurrent;
    }

    public final float getStartSpan() {
        if (spanStart == -1) {
            spanStart = (float) Math.sqrt(startDeltaX * startDeltaX + startDeltaY * startDeltaY);
        }
        return spanStart;
    }

    final void update(MotionEvent event) {
        if (prevEvent != null) {
            prevEvent.recycle();
        }
        prevEvent = MotionEvent.obtain(event);

        // Marks the cached spans as stale so the getters recompute them from the new deltas;
        // spanRatio is set to -1 as well.
        spanCurrent = spanStart = spanRatio = -1;

        MotionEvent e = startEvent;
        float startX0 = e.getX(0);
        float startY0 = e.getY(0);
        // Deltas are pointer 1 minus pointer 0 in view coordinates, from the start event and from
        // the current one.
        float startDiffX = e.getX(1) - startX0;
        float startDiffY = e.getY(1) - startY0;
        float currX0 = event.getX(0);
        float currY0 = event.getY(0);
        float currDiffX = event.getX(1) - currX0;
        float currDiffY = event.getY(1) - currY0;
        startDeltaX = startDiffX;
        startDeltaY = startDiffY;
        deltaX = currDiffX;
        deltaY = currDiffY;
        // Focus is the midpoint of the two pointers; e.g. x values 100 and 300 give a difference
        // of 200 and a focus of 200.
        focusX = currDiffX * 0.5f + currX0;
        focusY = currDiffY * 0.5f + currY0;
        // Milliseconds since the second finger went down.
        timeDelta = event.getEventTime() - e.getEventTime();
        // Pressure sums only the first two pointers.
        pressureCurrent = event.getPressure(0) + event.getPressure(1);
        pressureStart = e.getPressure(0) + e.getPressure(1);
    }
}
