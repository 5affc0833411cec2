/*
 * Stand-ins for the ad networks' presenters, which are not rebuilt here: each is a disabled
 * SlideInPresenter that shows nothing.
 */
package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.view.View;

abstract class AdNetworkPresenter extends SlideInPresenter {
    @Override protected final int getLayoutId() { return 0; }
    @Override protected final boolean isEnabled() { return false; }
    @Override protected final boolean onViewInflated(Activity activity, View layout) { return false; }
}

final class BannerPresenter extends AdNetworkPresenter { }
final class InterstitialPresenter extends AdNetworkPresenter { }
final class FullscreenPresenter extends AdNetworkPresenter { }
final class NotificationPresenter extends AdNetworkPresenter { }
final class StaticBannerPresenter extends AdNetworkPresenter { }
final class LeadBoltPresenter extends AdNetworkPresenter { }
final class IconPresenter extends AdNetworkPresenter { }
final class PopupPresenter extends AdNetworkPresenter { }
final class OverlayPresenter extends AdNetworkPresenter { }
final class DialogPresenter extends AdNetworkPresenter { }
final class OfferWallPresenter extends AdNetworkPresenter { }
final class VideoPresenter extends AdNetworkPresenter { }
