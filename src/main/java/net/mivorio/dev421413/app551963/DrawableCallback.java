/*
 * Receives a loaded icon drawable on the loader's handler.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
