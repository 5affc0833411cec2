/*
 * Plugs this gallery's pager adapter, page lookup and wallpaper-change receiver into the shared
 * gallery screen, which calls createAdapter from its onCreate.
 */
package net.mivorio.dev421413.app551963;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery77417 extends GalleryActivity {
    private Gallery77417PagerAdapter adapter;

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery77417PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment getPage(int position) {
        // Uses the adapter kept by createAdapter; it may give null for an unmade page, which
        // callers check.
        return adapter.getFragment(position);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery77417WallpaperReceiver(this);
    }
}
