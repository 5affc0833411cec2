package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The photo viewer's image: pinch or double tap to zoom, drag and fling to pan, long press and
 * single tap reach the view's long-click and click listeners.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    float scaleFactor = 1f;
    // True while a pinch runs, so that it gives no long click.
    boolean scaling = false;
    // 1 while double taps zoom in, -1 once the top step is reached.
    int zoomDirection = 1;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every pinch step goes through this listener, which receives the step's factor and focus
        // point.
        final OnScaleListener scaleListener = new ImageViewTouchScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
    }

    /**
     * Called after a long press has performed the view's long click.
     */
    static void onLongClickPerformed() { }

    /**
     * The next double-tap step: twice the scale until that reaches the maximum zoom, which is the
     * top step; the tap after it goes back to 1. An animated zoom can end a hair off its target
     * (1.9999999 for 2), so a step that short of the maximum counts as reaching it.
     */
    float getDoubleTapScale(float scale, float maxZoom) {
        if (zoomDirection == 1) {
            // With a maximum of 4: scale 1 gives 2; from 2 the doubled 4 is not below 3.999, so
            // the maximum is returned and the direction flips.
            if (scale * 2f < maxZoom - 0.001f) return scale * 2f;
            zoomDirection = -1;
            return maxZoom;
        }
        // After the top step the next double tap returns to the fitted scale and starts climbing
        // again.
        zoomDirection = 1;
        return 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A pinch belongs to the photo, not to the pager around it.
        if (event.getPointerCount() > 1 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        // The scale detector sees each event first, so a pinch has set scaling before the gesture
        // detector's long press can fire.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Cleared only when the gesture ends, so a pinch keeps suppressing the long click until
        // all fingers lift.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) scaling = false;
        // Always true, so the view keeps getting the rest of every gesture it started.
        return true;
    }

    /**
     * A zoomed image keeps a drag while it has room to pan that way; the pager gets the rest.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getBitmapRect();
        // At the fitted scale or below, the whole image is in view, so every drag goes to the
        // pager.
        if (rect == null || getScale() <= 1f) return false;
        // A negative direction asks about dragging towards the left edge, which is possible while
        // the image's left edge lies off screen.
        return direction < 0 ? rect.left < 0 : rect.right > getWidth();
    }
}
