/*
 * Zooms the view linearly from startZoom about a fixed focus point, calling zoomTo once per frame.
 * The runnable posts itself again to view.handler until durationMs has elapsed since startTime,
 * which must come from System.currentTimeMillis.
 */
package net.mivorio.dev421413.app551963;

final class ZoomAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float durationMs;
    final long startTime;
    final float startZoom;
    final float zoomDelta;
    final float focusX;
    final float focusY;

    ZoomAnimationRunnable(ImageViewTouchBase view, float durationMs, long startTime, float startZoom,
                          float zoomDelta, float focusX, float focusY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startZoom = startZoom;
        this.zoomDelta = zoomDelta;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(durationMs, now - startTime);
        // zoomDelta is a rate per millisecond: a start of 1, rate 0.005 and duration 200 end at
        // exactly 2, because the elapsed time is clamped.
        float target = startZoom + zoomDelta * currentMs;
        view.zoomTo(target, focusX, focusY);
        if (currentMs < durationMs) {
            view.handler.post(this);
        }
    }
}
