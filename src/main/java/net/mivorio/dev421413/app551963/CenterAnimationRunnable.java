/*
 * Animates a pan of the view over a fixed 500 ms, one frame for each run. Each frame takes the
 * eased cumulative offset for the elapsed time and pans only by the part not yet applied. The
 * runnable then posts itself again to view.handler until the time is used up. A last scroll
 * corrects any offset that getCenterOffset still reports.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.RectF;

final class CenterAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float durationMs;
    final long startTime;
    final float startX;
    final float startY;
    float lastX;
    float lastY;

    CenterAnimationRunnable(ImageViewTouchBase view, long startTime, float startX, float startY) {
        this.view = view;
        this.durationMs = 500f;
        this.startTime = startTime;
        this.startX = startX;
        this.startY = startY;
        this.lastX = 0f;
        this.lastY = 0f;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // startTime must come from System.currentTimeMillis, the clock read here. Clamping to
        // durationMs makes a late last frame land exactly on the eased end offset rather than
        // overshooting.
        float currentMs = Math.min(durationMs, now - startTime);
        float targetX = Easing.easeOutCubic(currentMs, startX, durationMs);
        float targetY = Easing.easeOutCubic(currentMs, startY, durationMs);
        // lastX and lastY hold the offset already applied, so only the step is panned: a target of
        // 30 after a last value of 20 pans by 10.
        view.panBy(targetX - lastX, targetY - lastY);
        lastX = targetX;
        lastY = targetY;
        if (currentMs < durationMs) {
            view.handler.post(this);

        } else {
            final RectF centerRect = view.getCenterOffset();
            if (centerRect.left != 0 || centerRect.top != 0) {
                view.scrollBy(centerRect.left, centerRect.top);
            }
        }
    }
}
