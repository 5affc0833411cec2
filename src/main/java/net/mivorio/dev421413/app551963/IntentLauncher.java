package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent's activity from the given activity when AdManager runs it.
 */
final class IntentLauncher implements Runnable {
    /**
     * The activity is held until run, so the runnable should not be kept longer than the activity
     * lives.
     */
    private final Activity activity;
    private final Intent intent;

    IntentLauncher(Activity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
