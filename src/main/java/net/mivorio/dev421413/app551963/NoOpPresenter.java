package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * Used as a substitute when the implemented presenters must not be visible. Does nothing.
 */
public final class NoOpPresenter extends SlideInPresenter {
    @Override
    protected int getLayoutId() {
        // Never inflated, because show() is overridden and isEnabled() is false.
        return 0;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull ViewGroup parent, ScrollDirection direction) {
        // Skips the base logic entirely, so no view is ever added.
        return false;
    }

    @Override
    protected boolean onViewInflated(@NonNull Activity activity, @NonNull View layout) {
        return false;
    }
}
