package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Decodes bitmaps from assets on a worker thread, caches them and delivers the results through a
 * handler created on the constructing thread.
 */
public class BitmapLoader {
    final Handler handler = new Handler();
    final BitmapCache cache;
    final ArrayList<BitmapRequest> requests;
    private final BitmapLoaderTask task = new BitmapLoaderTask(this);
    WeakReference<Context> contextRef = null;
    private Thread thread = new Thread(task);
    static final String TAG = BitmapLoader.class.getName();

    private BitmapLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        requests = new ArrayList<BitmapRequest>();
        contextRef = new WeakReference<Context>(context);
    }

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MemoryBitmapCache(), context);
    }

    /**
     * Returns the drawable directly when it is cached; otherwise it queues a request, returns
     * null, and later calls the callback on the handler thread.
     */
    public final synchronized BitmapDrawable load(String url, BitmapCallback callback) {
        Bitmap bitmap;
        if (cache.contains(url)) {
            bitmap = cache.get(url);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        BitmapRequest req = new BitmapRequest(this, url, callback);
        requests.add(req);
        // A thread can only be started once, so a thread that has finished is replaced. A thread
        // that is still running picks the new request up from the queue; one that found the queue
        // empty has already been replaced by next().
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
        else if (thread.getState() == Thread.State.TERMINATED) {
            thread = new Thread(task);
            thread.start();
        }
        return null;
    }

    /**
     * Takes the next request for the worker. When the queue is empty it returns null and leaves
     * a new thread for the next load to start, as the worker is then on its way out.
     */
    final synchronized BitmapRequest next() {
        if (requests.isEmpty()) {
            thread = new Thread(task);
            return null;
        }
        return requests.remove(0);
    }
}
