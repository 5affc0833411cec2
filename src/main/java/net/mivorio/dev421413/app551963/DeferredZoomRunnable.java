/*
 * Holds a rotated bitmap and an animate flag so the view update can run later; the rotation matrix
 * is read from target when run executes, not when constructed.
 */
package net.mivorio.dev421413.app551963;

final class DeferredZoomRunnable implements Runnable {
    final ImageViewTouchBase view;
    final RotateBitmap target;
    final boolean animate;
    DeferredZoomRunnable(ImageViewTouchBase view, RotateBitmap target, boolean animate) {
        this.view = view;
        this.target = target;
        this.animate = animate;
    }

    @Override
    public final void run() {
        view.setImageRotateBitmap(target.bitmap, target.getRotateMatrix(), animate);
    }
}
