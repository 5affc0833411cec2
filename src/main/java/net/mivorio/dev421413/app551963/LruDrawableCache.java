/*
 * Backs DrawableCache with Picasso's LruCache, which holds bitmaps, so drawables are turned into
 * bitmaps on put and wrapped again on get. get builds a BitmapDrawable with the resources of the
 * weakly held context. A stored bitmap is therefore unreachable through get once that context is
 * gone, even though contains still reports it.
 */
package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * Stores drawables as bitmaps in an LRU cache, using the decimal string of the icon index as the
 * key.
 */
public final class LruDrawableCache implements DrawableCache {
    private final LruCache cache;
    private WeakReference<Context> contextRef = null;


    public LruDrawableCache(Context context) {
        super();
        cache = new LruCache(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable get(int iconIndex) {
        Bitmap bitmap = cache.get(Integer.toString(iconIndex));
        Resources resources = null;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) resources = context.getResources();
        }
        // Both the bitmap and the resources are needed, so get returns null when the context has
        // been collected.
        return ((bitmap != null) && (resources != null))? new BitmapDrawable(resources, bitmap) : null;
    }

    @Override
    public final void put(int iconIndex, Drawable drawable) {
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        else {
            // A drawable without an intrinsic size reports -1, so each side is raised to at least
            // 1: a width of -1 and a height of 24 give a 1 by 24 bitmap.
            int width = drawable.getIntrinsicWidth();
            width = (width <= 0)? 1 : width;
            int height = drawable.getIntrinsicHeight();
            height = (height <= 0)? 1 : height;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds cover the whole canvas, so the drawable is drawn across the full bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // A BitmapDrawable can hold a null bitmap; in that case nothing is stored.
        if (bitmap != null) cache.set(Integer.toString(iconIndex), bitmap);
    }

    @Override
    public final boolean contains(int iconIndex) {
        // Looks the bitmap up by key and ignores the context, so contains can be true while get
        // returns null.
        return (cache.get(Integer.toString(iconIndex)) != null);
    }

}
