package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

public final class ScreenSizeChecker {

	/**
	 * Returns whether the current screen of the user's device is 'small', judged by the height of its display in pixels.
	 * @param context A Context object from an Activity reference is best as the metrics are read from its display, but an application context can be
	 * accepted as well, and a null value can also be accepted.
	 * @return Returns true if the display height is 500 pixels or less, otherwise (also for a null context) returns false.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isSmallScreen(final Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		if(context != null)
		{
			// An Activity reports its default display's metrics, while other contexts fall back to
			// resource metrics.
			if(context instanceof Activity)
			{
		        Activity activity = (Activity) context;
		        Display display = activity.getWindowManager().getDefaultDisplay();
		        display.getMetrics(metrics);		
			}
			else
			{
				Resources resources = context.getResources();
				// Left as zeroed metrics when resources are null, so the height check below sees 0
				// and returns true.
				metrics = new DisplayMetrics();
				if(resources != null)
					metrics = resources.getDisplayMetrics();
			}
		}
		
		// Example: a height of 480 pixels gives true, and 800 gives false; a null context always
		// gives false.
		return context != null && metrics != null && metrics.heightPixels <= 500;
	}
	
}
