package net.mivorio.dev421413.app551963;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;

/**
 * What the five photo galleries share: a pager of photo pages whose title and caption are shown
 * or hidden for all pages alike, and a menu item that sets the shown photo as the wallpaper.
 */
public abstract class GalleryActivity extends FragmentActivity {
    // Whether the pages show their title and caption.
    boolean visible = true;
    // Gallery state that every page receives.
    int viewerState = 0;
    // True from "Set as wallpaper" until the wallpaper-changed broadcast has been toasted.
    boolean wallpaperPending = false;
    BitmapLoader loader;
    private ViewPager pager;
    private BroadcastReceiver wallpaperReceiver = null;

    abstract PagerAdapter createAdapter();

    abstract Fragment getPage(int position);

    abstract BroadcastReceiver createWallpaperReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        // Made before the adapter is set, because each page reads the gallery's loader when its
        // view is made.
        loader = BitmapLoader.create(this);
        pager = findViewById(R.id.gallery_pager);
        pager.setAdapter(createAdapter());
        // A page made before the title and caption were shown or hidden follows that choice.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PhotoViewerFragment page = (PhotoViewerFragment) getPage(position);
                if (page != null) page.showOverlay(visible);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.set_as_wallpaper);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PhotoViewerFragment page = (PhotoViewerFragment) getPage(pager.getCurrentItem());
        // Without a shown page or before its photo has loaded there is nothing to set, so the menu
        // item is left unhandled.
        if (page == null || page.bitmap == null) return false;
        // Set before setBitmap, so the wallpaper-changed broadcast that the call brings about
        // finds it true.
        wallpaperPending = true;
        // Registered on first use only, so repeated taps share one receiver.
        if (wallpaperReceiver == null) {
            wallpaperReceiver = createWallpaperReceiver();
            registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        }
        try {
            WallpaperManager.getInstance(this).setBitmap(page.bitmap);
        } catch (IOException e) {
            // A failed set sends no broadcast, so nothing is left waiting.
            wallpaperPending = false;
        }
        // Handled even when setBitmap failed.
        return true;
    }

    void onWallpaperSet() {
        wallpaperPending = false;
    }

    @Override
    protected void onDestroy() {
        // Only a receiver that was registered is unregistered; unregistering one that never was
        // throws.
        if (wallpaperReceiver != null) unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }
}
