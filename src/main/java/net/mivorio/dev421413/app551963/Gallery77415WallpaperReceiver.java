/*
 * Shows a success toast and notifies the gallery for any broadcast it receives, but only while the
 * gallery's wallpaperPending flag is set; otherwise the broadcast is ignored. The intent's
 * contents are never inspected.
 */
package net.mivorio.dev421413.app551963;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The BroadcastReceiver class that shows a Toast that wallpaper was applied
 */
final class Gallery77415WallpaperReceiver extends BroadcastReceiver {
    final Gallery77415 gallery;
    Gallery77415WallpaperReceiver(Gallery77415 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent i) {
        if (gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
