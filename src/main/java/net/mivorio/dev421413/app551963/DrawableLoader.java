package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads drawables from the icon resource array on a background thread and posts the results
 * through a handler created on the constructing thread.
 */
public final class DrawableLoader {
    /**
     * The handler binds to the constructing thread's looper, so the constructor has to run on a
     * thread that has one, normally the main thread.
     */
    final Handler handler = new Handler();
    final DrawableCache cache;
    final ArrayList<DrawableRequest> requests;
    final LoaderTask task = new LoaderTask(this);
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> arrayRef = null;
    private int iconArrayId = 0;

    Thread thread = new Thread(task);

    DrawableLoader(DrawableCache cache, Context context) {
        super();
        this.cache = cache;
        requests = new ArrayList<>();
        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<>(context);
        Resources resources = context.getResources();
        if (resources != null) {
            // The TypedArray is held only weakly, and LoaderTask obtains it again if it has been
            // collected.
            arrayRef = new WeakReference<>(resources.obtainTypedArray(iconArrayId));
        }
    }

    /**
     * Returns the cached drawable of the given icon index directly; otherwise it queues a request,
     * returns null, and later calls the callback on the handler thread.
     */
    public final synchronized Drawable getThumbnail(int position, DrawableCallback callback) {
        if (cache.contains(position)) {
            Drawable drawable = cache.get(position);
            if (drawable != null) {
                return drawable;
            }
        }
        DrawableRequest req = new DrawableRequest(this);
        req.iconIndex = position;
        req.callback = callback;
        requests.add(req);
        // A finished thread cannot be started again, so it is replaced; one that found the queue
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
    final synchronized DrawableRequest next() {
        if (requests.isEmpty()) {
            thread = new Thread(task);
            return null;
        }
        return requests.remove(0);
    }

    public final void recycleIcons() {
        if (arrayRef != null) {
            TypedArray array = arrayRef.get();
            if (array != null)  array.recycle();
        }
    }

    /**
     * Recycles the old array before a new one is obtained, so the two are never held at once.
     */
    public final void reload(Resources resources) {
            recycleIcons();
            if (resources != null) {
                arrayRef = new WeakReference<>(resources.obtainTypedArray(iconArrayId));
            }
    }
}
