/*
 * Posted by BitmapLoaderTask to the loader's handler to pass a freshly decoded drawable to the
 * request's callback; nothing happens when the callback is null.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDelivery implements Runnable {
    final BitmapLoaderTask task;
    final BitmapRequest request;
    final BitmapDrawable drawable;

    BitmapDelivery(BitmapLoaderTask task, BitmapRequest request, BitmapDrawable drawable) {
        super();
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }
}
