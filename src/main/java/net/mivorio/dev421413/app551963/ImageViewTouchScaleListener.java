/*
 * Applies each pinch step by multiplying the stored scaleFactor by the step's incremental scale.
 * The result is clamped between 0.9 and the maximum zoom, the view is zoomed about the focus
 * point, and the clamped value is written back. The scaling flag is set so long presses are
 * suppressed.
 */
package net.mivorio.dev421413.app551963;

final class ImageViewTouchScaleListener implements OnScaleListener {
    final ImageViewTouch imageView;

    ImageViewTouchScaleListener(ImageViewTouch view) {
        imageView = view;
    }

    @Override
    public final boolean onScale(float scale, float focusX, float focusY) {
        imageView.scaling = true; // to prevent long clicks during scaling

        // For example, a stored 2 and a step of 1.1 give 2.2.
        float targetScale = imageView.scaleFactor * scale;
        targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        imageView.zoomTo(targetScale, focusX, focusY);
        imageView.scaleFactor = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        imageView.zoomDirection = 1;

        imageView.invalidate();
        return true;
    }
}
