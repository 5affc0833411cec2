package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for all SlideInPresenters. Defines basic functionality and interface.
 */
public abstract class SlideInPresenter {

    boolean visible = false;
    FallbackListener host;
    private boolean dismissed = false;

    /**
     * Shows presenter.
     * @param activity Reference to the activity that owns the presenter.
     * @param parent Reference to the place where the presenter will be shown.
     * @param direction Scroll direction of presenter.
     * @return Returns true on success.
     */
    public boolean show(@NonNull Activity activity, @NonNull ViewGroup parent, ScrollDirection direction) {

        // Returns false without inflating when either argument is null, even though both are
        // annotated non-null.
        if (activity == null || parent == null) {
            return false;
        }

        boolean result = false;

        View layout;
        LayoutInflater inflater = activity.getLayoutInflater();
        final int res = getLayoutId();
        // Disabled presenters never inflate, so show() returns false and nothing is added to the
        // parent.
        if (isEnabled() && inflater != null) {
            layout = inflater.inflate(res, null);
        } else {
            layout = null;
        }

        if (layout != null) {

            // Subclasses fill the view before it joins the hierarchy; its return value is ignored.
            onViewInflated(activity, layout);

            /* And show it */
            parent.addView(layout);
            Handler h;
            TranslateAnimation ta;
            // Only UP and DOWN schedule a hide; any other direction leaves the view shown until
            // removed elsewhere.
            switch(direction) {
                case DOWN: {
                    // On small screens the view slides off by its own height, downward here, after
                    // 20 seconds.
                    if (ScreenSizeChecker.isSmallScreen(activity)) {
                        h = new Handler();
                        // Y moves from 0 to 1.0 of the view's own height, so the slide covers
                        // exactly one view height.
                        ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                                1.0f);
                        ta.setDuration(500);
                        ta.setInterpolator(new AccelerateInterpolator(1.0f));
                        // Hides the view once the 500 ms slide ends.
                        ta.setAnimationListener(new HideViewAnimationListener(layout));
                        // The Handler binds to the calling thread's looper, so show() must run on
                        // a thread that has one, such as the UI thread.
                        h.postDelayed(new AnimationStarter(layout, ta), 20000);
                    }
                    break;
                }
                case UP: {
                    // Same as DOWN, but with a final Y of -1.0, so the view slides upward out of
                    // sight.
                    if (ScreenSizeChecker.isSmallScreen(activity)) {
                        h = new Handler();
                        ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                                -1.0f);
                        ta.setDuration(500);
                        ta.setInterpolator(new AccelerateInterpolator(1.0f));
                        ta.setAnimationListener(new HideViewAnimationListener(layout));
                        h.postDelayed(new AnimationStarter(layout, ta), 20000);
                    }
                    break;
                }
                default:
                    break;
            }

            // True means only that a view was inflated and added, whether or not a hide was
            // scheduled.
            result = true;
        }

        return result;
    }

    /**
     * Gets the layout ID of the presenter.
     * @return Returns layout ID of the presenter.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Determines if the class is presently enabled.
     * @return Returns true if the class is enabled, false otherwise.
     */
    protected abstract boolean isEnabled();

    /**
     * Called when view is inflated and about to be added to layout.
     * @param activity Reference to the containing activity.
     * @param layout Newly created view reference.
     */
    protected abstract boolean onViewInflated(@NonNull Activity activity, @NonNull View layout);

    /**
     * If necessary, can be overriden to add custom behavior to onCreate() of the host activity.
     * @param activity Reference to activity.
     */
    protected void onCreate(@NonNull Activity activity) {

    }

    /**
     * If necessary, can be overriden to add custom behavior to onResume() of the host activity.
     * @param activity Reference to activity.
     */
    protected void onResume(@NonNull Activity activity) {

    }

    /**
     * If necessary, can be overriden to add custom behavior to onPause() of the host activity.
     * @param activity Reference to activity.
     */
    protected void onPause(@NonNull Activity activity) {

    }
}
