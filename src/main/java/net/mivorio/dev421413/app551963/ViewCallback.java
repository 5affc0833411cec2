package net.mivorio.dev421413.app551963;

import android.view.View;

/**
 * Callback interface that receives a view.
 */
public interface ViewCallback {
    /**
     * Called with the view in question.
     * @param view The view in question.
     */
    void onView(View view);
}
