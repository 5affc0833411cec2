/*
 * Stand-in for the ad service's AdManager, which is not rebuilt here: it shows no ad and runs the
 * launcher at once.
 */
package net.mivorio.dev421413.app551963;

import android.app.Activity;

final class AdManager {
    private static final AdManager instance = new AdManager();

    static AdManager getInstance() {
        return instance;
    }

    static void launch(Activity activity, IntentLauncher launcher) {
        launcher.run();
    }
}
