/*
 * Presenter that stays off: show returns false without using its arguments, and isEnabled reports
 * false.
 */
package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledSwipeHandler extends SlideInPresenter {

	@Override
	public final boolean show(Activity activity, ViewGroup parentViewGroup, ScrollDirection initialDirection) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		// Zero names no layout resource, since Android resource ids are never 0.
		return 0;
	}

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final boolean onViewInflated(Activity activity, View newView) {
		return false;
	}
}
