/*
 * Broadcast receiver that, while the gallery has a wallpaper change pending, shows a long toast
 * confirming the wallpaper was set and then calls onWallpaperSet on the gallery.
 */
package net.mivorio.dev421413.app551963;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {

    final Gallery77414 gallery;

    WallpaperSetReceiver(Gallery77414 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(@NonNull final Context context, @NonNull final Intent intent) {
        // Broadcasts arriving with no pending request are ignored.
        if (gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
