/*
 * A Runnable that starts an animation on a view later, holding the view weakly so that a pending
 * run does not keep it alive; it does nothing if the view is gone or GONE.
 */
package net.mivorio.dev421413.app551963;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        super();
        viewRef = new WeakReference<>(view);
        this.animation = animation;
    }


    @Override
    public final void run() {
        View view = viewRef.get();
        Animation animation = this.animation;
        if ((view != null) && (animation != null)) {
            if (view.getVisibility() != View.GONE) view.startAnimation(animation);
        }
    }
}
