/*
 * Worker run by DrawableLoader's thread. It takes requests from DrawableLoader.next until that
 * returns null. A cached icon gets a CachedDrawableDelivery; otherwise the icon is read from the
 * loader's TypedArray, cached, and posted as a FreshDrawableDelivery to the loader's handler.
 */
package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoaderTask implements Runnable {
    final DrawableLoader loader;

    LoaderTask(DrawableLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final void run() {
        synchronized(this) {
            DrawableRequest req;
            // next returns null once the queue is empty and prepares a new thread at the same
            // moment, so the run ends there.
            while ((req = loader.next()) != null) {
                if (req != null) {
                    if (loader.cache.contains(req.iconIndex) && (loader.cache.get(req.iconIndex) != null)) {
                        loader.handler.post(new CachedDrawableDelivery(this, req));
                    } else {
                        Drawable drawable;
                        Context context = null;
                        if (loader.contextRef != null) context = loader.contextRef.get();
                        TypedArray array = null;
                        if (loader.arrayRef != null) array = loader.arrayRef.get();
                        // The array is held weakly; if it has been collected, it is obtained again
                        // from the context's resources before the lookup.
                        if ((array == null) && (context != null)) {
                            loader.reload(context.getResources());
                            if (loader.arrayRef != null) array = loader.arrayRef.get();
                        }
                        // The index must lie from 0 up to one less than the array length: with 12
                        // entries, index 12 is rejected and gets no callback.
                        if ((context != null) && (array != null) && (req != null) &&
                                (req.iconIndex >= 0) && (req.iconIndex < 0xffffff) && (req.iconIndex < array.length())) {
                            try {
                                drawable = array.getDrawable(req.iconIndex);
                                if (drawable != null) {
                                    loader.cache.put(req.iconIndex, drawable);
                                    loader.handler.post(new FreshDrawableDelivery(this, req, drawable));
                                }
                            }
                            catch(Resources.NotFoundException ignored) {}
                        }
                    }
                }
            }
        }
    }
}
