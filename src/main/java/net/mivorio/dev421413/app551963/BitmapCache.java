/*
 * Bitmap store keyed by URL string, used by the bitmap loader.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String url);
    void put(String url, Bitmap bitmap);
    boolean contains(String url);
}
