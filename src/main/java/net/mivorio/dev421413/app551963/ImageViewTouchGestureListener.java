/*
 * Turns gesture detector callbacks into actions on an ImageViewTouch. A double tap animates a zoom
 * toward a scale clamped to the range from 0.9 to the maximum zoom. A single-finger scroll pans
 * only when the scale is not 1, and a fling animates a scroll. A long press becomes a long click
 * unless a pinch is in progress, and a confirmed single tap becomes a click. Scroll and fling give
 * way to any multi-touch or active scale gesture.
 */
package net.mivorio.dev421413.app551963;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch imageView;

    ImageViewTouchGestureListener(ImageViewTouch view) {
        imageView = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float targetScale = imageView.getScale();

        targetScale = imageView.getDoubleTapScale(targetScale, imageView.getMaxZoom());
        // For example, with a maximum zoom of 3, a proposed 4 becomes 3 and a proposed 0.5 becomes
        // 0.9; if the maximum is below 0.9, the maximum wins.
        targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        // Stored so the next pinch multiplies from this scale, since the scale listener reads
        // scaleFactor.
        imageView.scaleFactor = targetScale;

        imageView.animateZoomTo(targetScale, e.getX(), e.getY(), 200f);
        imageView.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // The scaling flag is set by the scale listener on each pinch step, which keeps a pinch
        // from also firing a long click.
        if (!imageView.scaling) {
            imageView.performLongClick();
            ImageViewTouch.onLongClickPerformed();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) return false;

        // if this is a multi-touch and pan, abort this scrolling gesture
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;

        if (imageView.scaleDetector.isInProgress()) return false;

        // Only an exact 1f blocks panning; a clamped scale such as 0.95 still pans.
        if (imageView.getScale() == 1f) { // an un-zoomed image doesn't scroll
            return false;
        }

        // The detector reports distance as the previous position minus the current one, so
        // negating it moves the content with the finger.
        imageView.scrollBy(-distanceX, -distanceY);
        imageView.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) return false;

        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;

        if (imageView.scaleDetector.isInProgress()) return false;

        // Velocities are in pixels per second, so a fling of 1500 scrolls by 500 pixels.
        imageView.animateScrollBy(velocityX / 3f, velocityY / 3f);
        imageView.invalidate();

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // performClick returns true only when a click listener handled the tap, which consumes the
        // event.
        if (imageView.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }
}
