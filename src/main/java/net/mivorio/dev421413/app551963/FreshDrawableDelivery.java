/*
 * Posted by LoaderTask to hand over the drawable it has just read from the icon array; unlike the
 * cached delivery, it does not reread the cache.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.Drawable;

final class FreshDrawableDelivery implements Runnable {
    final LoaderTask task;
    final DrawableRequest request;
    final Drawable drawable;

    FreshDrawableDelivery(LoaderTask task, DrawableRequest request, Drawable drawable) {
        super();
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) request.callback.onDrawableLoaded(drawable);
    }
}
