/*
 * Slide-in presenter that is never enabled: it has layout id 0, builds no view and never shows.
 */
package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideInPresenter extends SlideInPresenter {

    @Override
    protected final int getLayoutId() {
        // Layout id 0 is not a valid resource id, so no layout can come from it.
        return 0;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup scrollableView, ScrollDirection currentDirection) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }
}
