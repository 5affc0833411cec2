/*
 * Maps URL strings to soft references, so the memory manager can reclaim the bitmaps under memory
 * pressure while their keys stay in the map.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    public final Bitmap get(String url) {
        // Expects a key that is present, which callers check with contains first. The result can
        // still be null if the bitmap has been reclaimed.
        return (cache.get(url).get());
    }

    @Override
    public final void put(String url, Bitmap bitmap) {
        cache.put(url, new SoftReference<Bitmap>(bitmap));
    }

    @Override
    public final boolean contains(String url) {
        return cache.containsKey(url);
    }

}
