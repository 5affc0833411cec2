/*
 * Animation listener that takes its view out of sight once an animation finishes; start and repeat
 * do nothing.
 */
package net.mivorio.dev421413.app551963;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view when its slide-out animation ends.
 */
final class HideViewAnimationListener implements Animation.AnimationListener {
    private final View view;

    HideViewAnimationListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) { }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
