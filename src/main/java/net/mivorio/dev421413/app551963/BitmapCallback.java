/*
 * Receives a loaded bitmap, wrapped as a drawable, on the loader's handler.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapDrawable drawable);
}
