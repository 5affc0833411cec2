/*
 * Posted when the requested bitmap was already cached, it looks the bitmap up again on the handler
 * thread instead of carrying it. If the entry is gone by then, no callback is made.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable {
    final BitmapLoaderTask task;
    final BitmapRequest request;

    CachedBitmapDelivery(BitmapLoaderTask task, BitmapRequest request) {
        super();
        this.task = task;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Bitmap bmp = task.loader.cache.get(request.url);
            if (bmp != null) {
                request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
