/*
 * Opens Gallery77415 the way the dashboard's second row does, then checks several behaviours.
 * Shown photos must match the decoded assets, and a tap must hide title and caption on later pages
 * too. The wallpaper item must set the shown bitmap and toast once for two broadcasts. Every
 * queued load must be taken, and a buffered asset stream must decode.
 */
package net.mivorio.dev421413.app551963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    private GalleryActivity gallery;

    /** Opens the second gallery the way the dashboard's tap does. */
    @Before
    public void openFromDashboard() throws InterruptedException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Await.until(() -> dashboard.getListView().getChildCount() > 1);
        shadowOf(dashboard.getListView()).performItemClick(1);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The activity is built with the very intent the tap recorded, not with a hand-made one.
        gallery = (GalleryActivity) Robolectric.buildActivity(Gallery77415.class, intent).setup().get();
    }

    private PhotoViewerFragment page(int position) throws InterruptedException {
        // Pages and their photos arrive asynchronously, so this waits for the fragment, its view
        // and the photo's drawable.
        Await.until(() -> gallery.getPage(position) != null && gallery.getPage(position).getView() != null
                && ((ImageView) gallery.getPage(position).getView().findViewById(R.id.photo)).getDrawable() != null);
        return (PhotoViewerFragment) gallery.getPage(position);
    }

    private void assertShows(int position) throws Exception {
        Resources res = gallery.getResources();
        View view = page(position).getView();
        Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.photo)).getDrawable()).getBitmap();
        String file = res.getStringArray(R.array.Gallery77415_photo_files)[position];
        try (InputStream in = res.getAssets().open("Gallery77415/gallery_551963_421413_77415/" + file)) {
            // sameAs needs the decoded asset and the shown bitmap to match pixel for pixel.
            assertTrue(BitmapFactory.decodeStream(in).sameAs(shown));
        }
        assertEquals(res.getStringArray(R.array.Gallery77415_photo_titles)[position],
                ((TextView) view.findViewById(R.id.photo_title)).getText().toString());
        assertEquals(res.getStringArray(R.array.Gallery77415_photo_captions)[position],
                ((TextView) view.findViewById(R.id.photo_caption)).getText().toString());
    }

    private boolean overlayShown(int position) throws InterruptedException {
        return page(position).getView().findViewById(R.id.photo_overlay).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesThroughItsPhotosAndATapHidesTheirTitleAndCaption() throws Exception {
        assertShows(0);
        assertTrue(overlayShown(0));
        ViewPager pager = gallery.findViewById(R.id.gallery_pager);
        pager.setCurrentItem(1);
        assertShows(1);

        View photo = page(1).getView().findViewById(R.id.photo);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A down and an up at the same point, 20 ms apart, make a single tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 50, 0));
        // The gesture detector confirms a single tap only after the double-tap window has passed,
        // so the looper runs past it.
        Await.idleFor(500);
        assertFalse(overlayShown(1));
        // The choice holds for the page paged back to.
        pager.setCurrentItem(0);
        assertFalse(overlayShown(0));
    }

    @Test
    public void setsTheShownPhotoAsWallpaperAndToastsOnce() throws Exception {
        // This field is what the wallpaper item hands to WallpaperManager.
        Bitmap shown = page(0).bitmap;
        Menu menu = shadowOf(gallery).getOptionsMenu();
        assertEquals(gallery.getString(R.string.set_as_wallpaper), menu.getItem(0).getTitle().toString());
        // Returns true only when the current page already has its bitmap.
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
        // Robolectric's WallpaperManager shadow keeps the bitmap that was set for the system
        // wallpaper.
        assertTrue(shown.sameAs(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM)));

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Lets the main looper deliver the broadcast to the registered receiver.
        Await.idleFor(10);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Await.idleFor(10);
        // A second change broadcast, after the first was toasted, adds no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aLoadQueuedWhileTheWorkerFinishesIsStillTaken() {
        BitmapLoader loader = BitmapLoader.create(gallery);
        // Decoding is not checked here, only that each queued request leaves the queue.
        Await.eachLoadTaken(loader, loader.requests, i -> loader.load("missing/" + i, drawable -> { }));
    }

    @Test
    public void aPhotoDecodesFromABufferedStreamThatHadNoMark() throws Exception {
        String path = "Gallery77415/gallery_551963_421413_77415/" + gallery.getResources().getStringArray(R.array.Gallery77415_photo_files)[0];
        // The BufferedInputStream is fresh, with no mark set, and decodeSampledBitmap must still
        // decode from it.
        try (InputStream in = new BufferedInputStream(gallery.getAssets().open(path))) {
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(in);
            assertTrue(bitmap != null && bitmap.getWidth() > 0);
        }
    }
}
