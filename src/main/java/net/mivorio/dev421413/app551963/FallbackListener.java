package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.view.View;

/**
 * The host of a presenter, which picks the next fallback network when an ad slot has to be filled
 * by another one.
 */
public interface FallbackListener {
    void resetFallbackIndex();
    /**
     * The slot is the view to be back-filled; the activity hosts it.
     */
    void getNextFallbackNetwork(Activity activity, View adBackfillSlot);
}
