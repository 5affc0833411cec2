/*
 * Keeps one static field per presenter type, so every instance and every activity shares the same
 * presenters. onCreate, dispatchResume and dispatchPause pass the activity to each presenter that
 * is not null, in the same fixed order. getNextFallbackNetwork advances a static fallback index up
 * to maxFallbackIndex, and only a selected presenter gets its layout swapped into the slot.
 * Because leadBoltEnabled is false, no presenter is selected, so a call only moves the index
 * forward. resetFallbackIndex starts the search over.
 */
package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.view.View;

// Holds the ad presenters, forwards activity lifecycle calls to them and picks the next
// fallback presenter when an ad slot has to be filled by another network.
public final class FallbackPresenters implements FallbackListener {
    /**
     * Static and created lazily: within this class only leadBoltPresenter is ever assigned, inside
     * getNextFallbackNetwork, and every dispatch skips a field that is still null.
     */
    private static NoOpPresenter noOpPresenter;
    private static DisabledSwipeHandler swipeHandler;
    private static NoOpSlideInPresenter noOpSlideInPresenter;
    private static IconPresenter iconPresenter;
    private static BannerPresenter bannerPresenter;
    /**
     * A compile-time constant that gates the only selection branch in getNextFallbackNetwork and
     * feeds into maxFallbackIndex.
     */
    private final static boolean leadBoltEnabled = false;
    private static InterstitialPresenter interstitialPresenter;
    private static FullscreenPresenter fullscreenPresenter;
    private static NotificationPresenter notificationPresenter;
    private static StaticBannerPresenter staticBannerPresenter;
    private static LeadBoltPresenter leadBoltPresenter;
    private static PopupPresenter popupPresenter;
    private static OverlayPresenter overlayPresenter;
    private static DialogPresenter dialogPresenter;
    private static OfferWallPresenter offerWallPresenter;
    private static VideoPresenter videoPresenter;
    /**
     * Shared fallback position. After a reset it is 0, the first call raises it to 1 and scans 1
     * to 9, and the next call scans 2 to 9. Once it passes 9, the loop body no longer runs until
     * the index is reset.
     */
    private static int currentFallbackIndex = 0;
    private static int slotC=-1, slotD=-1, slotE=-1, slotF=-1, slotG=-1, slotH=-1, slotI=0, slotJ=-1,
            slotK=-1, slotL=-1, slotM=-1, slotN=-1, slotO=-1, slotP=-1, slotQ=-1, slotR=-1, slotS=-1, slotT=-1,
            slotU=-1, slotV=-1, slotW=-1, slotX=-1, slotY=-1, slotZ=-1,
            altA=-1, altB=-1, altC=-1, altD=-1, altE=-1, altF=-1;
    private static boolean fallbackFlag = false;
    private final static boolean flagB = false;
    /**
     * Evaluates to 9 because leadBoltEnabled is false, so the fallback loop runs at most up to
     * index 9.
     */
    private final static int maxFallbackIndex = Math.max(leadBoltEnabled?1:0, 9);

    static void checkPresenters() {
        if (bannerPresenter != null) { BannerPresenter presenter = bannerPresenter; }
        if (noOpPresenter != null) { NoOpPresenter presenter = noOpPresenter; }
        if (interstitialPresenter != null) { InterstitialPresenter presenter = interstitialPresenter; }
        if (fullscreenPresenter != null) { FullscreenPresenter presenter = fullscreenPresenter; }
        if (notificationPresenter != null) { NotificationPresenter presenter = notificationPresenter; }
        if (staticBannerPresenter != null) { StaticBannerPresenter presenter = staticBannerPresenter; }
        if (leadBoltPresenter != null) { LeadBoltPresenter presenter = leadBoltPresenter; }
        if (swipeHandler != null) { DisabledSwipeHandler presenter = swipeHandler; }
        if (iconPresenter != null) { IconPresenter presenter = iconPresenter; }
        if (popupPresenter != null) { PopupPresenter presenter = popupPresenter; }
        if (noOpSlideInPresenter != null) { NoOpSlideInPresenter presenter = noOpSlideInPresenter; }
        if (overlayPresenter != null) { OverlayPresenter presenter = overlayPresenter; }
        if (dialogPresenter != null) { DialogPresenter presenter = dialogPresenter; }
        if (offerWallPresenter != null) { OfferWallPresenter presenter = offerWallPresenter; }
        if (videoPresenter != null) { VideoPresenter presenter = videoPresenter; }
    }
    /**
     * A presenter assigned after the activity's onCreate has run misses this call, although it
     * still receives later resume and pause calls.
     */
    static void onCreate(Activity activity) {
        if (bannerPresenter != null) bannerPresenter.onCreate(activity);
        if (noOpPresenter != null) noOpPresenter.onCreate(activity);
        if (interstitialPresenter != null) interstitialPresenter.onCreate(activity);
        if (fullscreenPresenter != null) fullscreenPresenter.onCreate(activity);
        if (notificationPresenter != null) notificationPresenter.onCreate(activity);
        if (staticBannerPresenter != null) staticBannerPresenter.onCreate(activity);
        if (leadBoltPresenter != null) leadBoltPresenter.onCreate(activity);
        if (swipeHandler != null) swipeHandler.onCreate(activity);
        if (iconPresenter != null) iconPresenter.onCreate(activity);
        if (popupPresenter != null) popupPresenter.onCreate(activity);
        if (noOpSlideInPresenter != null) noOpSlideInPresenter.onCreate(activity);
        if (overlayPresenter != null) overlayPresenter.onCreate(activity);
        if (dialogPresenter != null) dialogPresenter.onCreate(activity);
        if (offerWallPresenter != null) offerWallPresenter.onCreate(activity);
        if (videoPresenter != null) videoPresenter.onCreate(activity);
    }
    /**
     * Same order as onCreate, banner first and video last, so each presenter sees its resume after
     * the ones listed above it.
     */
    static void dispatchResume(Activity activity) {
        if (bannerPresenter != null) bannerPresenter.onResume(activity);
        if (noOpPresenter != null) noOpPresenter.onResume(activity);
        if (interstitialPresenter != null) interstitialPresenter.onResume(activity);
        if (fullscreenPresenter != null) fullscreenPresenter.onResume(activity);
        if (notificationPresenter != null) notificationPresenter.onResume(activity);
        if (staticBannerPresenter != null) staticBannerPresenter.onResume(activity);
        if (leadBoltPresenter != null) leadBoltPresenter.onResume(activity);
        if (swipeHandler != null) swipeHandler.onResume(activity);
        if (iconPresenter != null) iconPresenter.onResume(activity);
        if (popupPresenter != null) popupPresenter.onResume(activity);
        if (noOpSlideInPresenter != null) noOpSlideInPresenter.onResume(activity);
        if (overlayPresenter != null) overlayPresenter.onResume(activity);
        if (dialogPresenter != null) dialogPresenter.onResume(activity);
        if (offerWallPresenter != null) offerWallPresenter.onResume(activity);
        if (videoPresenter != null) videoPresenter.onResume(activity);
    }
    static void checkPresentersAgain() {
        if (bannerPresenter != null) { BannerPresenter presenter = bannerPresenter; }
        if (noOpPresenter != null) { NoOpPresenter presenter = noOpPresenter; }
        if (interstitialPresenter != null) { InterstitialPresenter presenter = interstitialPresenter; }
        if (fullscreenPresenter != null) { FullscreenPresenter presenter = fullscreenPresenter; }
        if (notificationPresenter != null) { NotificationPresenter presenter = notificationPresenter; }
        if (staticBannerPresenter != null) { StaticBannerPresenter presenter = staticBannerPresenter; }
        if (leadBoltPresenter != null) { LeadBoltPresenter presenter = leadBoltPresenter; }
        if (swipeHandler != null) { DisabledSwipeHandler presenter = swipeHandler; }
        if (iconPresenter != null) { IconPresenter presenter = iconPresenter; }
        if (popupPresenter != null) { PopupPresenter presenter = popupPresenter; }
        if (noOpSlideInPresenter != null) { NoOpSlideInPresenter presenter = noOpSlideInPresenter; }
        if (overlayPresenter != null) { OverlayPresenter presenter = overlayPresenter; }
        if (dialogPresenter != null) { DialogPresenter presenter = dialogPresenter; }
        if (offerWallPresenter != null) { OfferWallPresenter presenter = offerWallPresenter; }
        if (videoPresenter != null) { VideoPresenter presenter = videoPresenter; }
    }
    /**
     * Mirrors dispatchResume and must keep the same presenter set, so that each resumed presenter
     * also gets its pause.
     */
    static void dispatchPause(Activity activity) {
        if (bannerPresenter != null) bannerPresenter.onPause(activity);
        if (noOpPresenter != null) noOpPresenter.onPause(activity);
        if (interstitialPresenter != null) interstitialPresenter.onPause(activity);
        if (fullscreenPresenter != null) fullscreenPresenter.onPause(activity);
        if (notificationPresenter != null) notificationPresenter.onPause(activity);
        if (staticBannerPresenter != null) staticBannerPresenter.onPause(activity);
        if (leadBoltPresenter != null) leadBoltPresenter.onPause(activity);
        if (swipeHandler != null) swipeHandler.onPause(activity);
        if (iconPresenter != null) iconPresenter.onPause(activity);
        if (popupPresenter != null) popupPresenter.onPause(activity);
        if (noOpSlideInPresenter != null) noOpSlideInPresenter.onPause(activity);
        if (overlayPresenter != null) overlayPresenter.onPause(activity);
        if (dialogPresenter != null) dialogPresenter.onPause(activity);
        if (offerWallPresenter != null) offerWallPresenter.onPause(activity);
        if (videoPresenter != null) videoPresenter.onPause(activity);
    }
    static void dispatchDestroy() {}

    // reset the fallback index so that the search starts over
    @Override
    public final void resetFallbackIndex() {
        // With the index at 0, the next getNextFallbackNetwork call starts its scan at 1.
        currentFallbackIndex = 0;
    }

    /**
     * Selects the next fallback network and inflates the correct layout.
     * This method will do nothing if currentFallbackIndex is higher than the last fallback
     * (in which case we're out of options).
     */
    @Override
    public final void getNextFallbackNetwork(Activity activity, View adBackfillSlot) {
        // A missing slot returns before the index moves, so a call without a view does not use up
        // a fallback position.
        if (adBackfillSlot == null) return;
        // The index is raised before scanning, so each call moves past the last position tried: an
        // index of 3 becomes 4 and the scan covers 4 to 9.
        int idx = ++currentFallbackIndex;
        SlideInPresenter handler = null;
        // idx follows i so that a break leaves it at the chosen position; if idx already exceeds
        // maxFallbackIndex, the body does not run and handler stays null.
        for (int i = idx; i <= maxFallbackIndex; ++i, idx = i) {
            // only an enabled LeadBolt can select a network; otherwise the loop just runs out
            if (leadBoltEnabled) {
                if (i == (-1)) {
                    // Saving the chosen position makes the next call continue after this network
                    // rather than picking it again.
                    currentFallbackIndex = idx;
                    // Created on first selection and reused after that, so the lifecycle
                    // dispatches reach it from then on.
                    if (leadBoltPresenter == null) leadBoltPresenter = new LeadBoltPresenter();
                    handler = leadBoltPresenter;
                    break;
                }
            }
        }
        // show the ad
        if (handler != null) {
            // Sets the presenter's host to this object and marks it visible before its layout is
            // inflated.
            handler.host = this;
            handler.visible = true;
        }
        if (handler != null) {
            // The slot is replaced with the presenter's layout; a null result leaves
            // onViewInflated uncalled.
            View layout = LayoutSwapper.replaceWithLayout(adBackfillSlot, handler.getLayoutId());
            if (layout != null) {
                handler.onViewInflated(activity, layout);
            }
        }
    }

}
