/*
 * Drawable store keyed by icon index, used by DrawableLoader and LoaderTask.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable get(int iconIndex);
    void put(int iconIndex, Drawable drawable);
    boolean contains(int iconIndex);
}
