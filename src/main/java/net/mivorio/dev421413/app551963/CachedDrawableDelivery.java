/*
 * Posted when the icon was already cached, it rereads the cache on the handler thread by icon
 * index. A null callback or a missing drawable makes it do nothing.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable {
    final LoaderTask task;
    final DrawableRequest request;

    CachedDrawableDelivery(LoaderTask task, DrawableRequest request) {
        super();
        this.task = task;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Drawable drawable = task.loader.cache.get(request.iconIndex);
            if (drawable != null) request.callback.onDrawableLoaded(drawable);
        }
    }
}
