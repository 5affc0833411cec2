/*
 * Worker run by the loader's thread. It takes requests from BitmapLoader.next until that returns
 * null. A request that is already cached gets a CachedBitmapDelivery; any other is decoded from
 * the app's assets, stored in the cache, and answered with a BitmapDelivery. Both deliveries are
 * posted to the loader's handler, so callbacks run there and not on the worker. A missing context,
 * an IO error or a null decode gives no callback at all.
 */
package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoaderTask implements Runnable {
    final BitmapLoader loader;

    BitmapLoaderTask(BitmapLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final void run() {
        boolean stop = false;
        synchronized (this) {
            // A null from the queue, which is then empty, stops the whole run.
            while (!stop) {
                BitmapRequest req = loader.next();
                if (req == null) stop = true;
                else {
                    // Both checks are needed because a cache entry can exist while its bitmap is
                    // gone, since MemoryBitmapCache holds soft references.
                    if (loader.cache.contains(req.url) && (loader.cache.get(req.url) != null)) {
                        loader.handler.post(new CachedBitmapDelivery(this, req));
                    }
                    else {
                        Bitmap bmp;
                        Context context = null;
                        // The context is held weakly; once it is collected, uncached requests are
                        // dropped without a callback.
                        if (loader.contextRef != null) context = loader.contextRef.get();
                        if (context != null) {
                            try {
                                // The url is opened as a path inside the app's assets, not fetched
                                // over a network.
                                InputStream stream = context.getResources().getAssets().open(req.url);
                                try {
                                    // Decoding goes through ImageUtils.decodeSampledBitmap; a null
                                    // result is neither cached nor delivered.
                                    bmp = ImageUtils.decodeSampledBitmap(stream);
                                    if (bmp != null) {
                                        loader.cache.put(req.url, bmp);
                                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
                                        loader.handler.post(new BitmapDelivery(this, req, drawable));
                                    }
                                } finally {
                                    // Closing in finally releases the stream even when decoding
                                    // throws; an IOException from open or close just moves on to
                                    // the next request.
                                    stream.close();
                                }
                            }
                            catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }
}
