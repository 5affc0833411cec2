/*
 * Drives the real DashboardActivity under Robolectric. It checks the rows and subtitles,
 * thumbnails that load off the main thread and are later served from the cache, and the intent
 * each tap starts. It also covers ActivityLauncher given unknown and non-activity names, and a
 * DrawableLoader queue under timing pressure.
 */
package net.mivorio.dev421413.app551963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {
    /**
     * Field initialisers run once per test, since JUnit makes a new instance for each test method,
     * so every test gets a fresh activity.
     */
    private final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    private final ListView list = activity.getListView();
    private final Resources res = activity.getResources();

    private View row(int position) throws InterruptedException {
        // Rows appear only as the main looper runs, so this waits until the list holds the
        // requested row.
        Await.until(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void launcherShowsARowPerSectionAndHidesAnEmptySubtitle() throws InterruptedException {
        String[] titles = res.getStringArray(R.array.activity_000_titles);
        String[] subtitles = res.getStringArray(R.array.activity_000_subtitles);
        assertEquals(5, titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(i).findViewById(R.id.dashboard_title)).getText().toString());
            TextView subtitle = row(i).findViewById(R.id.dashboard_subtitle);
            // An empty subtitle string must hide its view; any other must be shown.
            assertEquals(subtitles[i].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }
        assertEquals(5, list.getChildCount());
    }

    /**
     * Compares one pixel, the centre, to tell the expected icon apart from what the row shows.
     */
    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void thumbnailsLoadOffTheMainThreadAndComeFromTheCacheLater() throws InterruptedException {
        TypedArray icons = res.obtainTypedArray(R.array.activity_000_icons);
        for (int i = 0; i < icons.length(); i++) {
            ImageView thumbnail = row(i).findViewById(R.id.dashboard_thumbnail);
            // The thumbnail is set later, once its load finishes and reaches the main looper.
            Await.until(() -> thumbnail.getDrawable() != null);
            assertEquals(centre(icons.getDrawable(i)), centre(thumbnail.getDrawable()));
            // A null convertView makes the adapter build a new row, this time with the icon
            // already cached.
            View again = list.getAdapter().getView(i, null, list);
            ImageView cached = again.findViewById(R.id.dashboard_thumbnail);
            // A cache hit is set at once, and the tag that waits for a late load is cleared.
            assertEquals(centre(icons.getDrawable(i)), centre(cached.getDrawable()));
            assertNull(cached.getTag());
        }
        icons.recycle();
    }

    @Test
    public void aTapOnARowOpensItsGallery() throws InterruptedException {
        String[] classes = res.getStringArray(R.array.activity_000_classes);
        for (int i = 0; i < classes.length; i++) {
            row(i);
            // Goes through onListItemClick, which passes the row's class name to ActivityLauncher.
            shadowOf(list).performItemClick(i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Array entries are class names relative to the app's package.
            assertEquals(activity.getPackageName() + "." + classes[i], started.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /** Not an activity: startByName runs its runIntent methods instead. */
    public static final class Section {
        /**
         * Static so that the test can read which activity runIntent was given.
         */
        static Activity ran;

        public void runIntent(Activity activity) {
            ran = activity;
        }
    }

    @Test
    public void startByNameRunsANonActivityAndStartsNothingForAnUnknownName() {
        // A name that matches no class starts no activity.
        ActivityLauncher.startByName(activity, "NoSuchGallery", "Nothing");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Uses the nested class's binary name, with its dollar sign.
        ActivityLauncher.startByName(activity, "DashboardTest$Section", "Section");
        assertSame(activity, Section.ran);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aThumbnailQueuedWhileTheWorkerFinishesIsStillTaken() {
        DrawableLoader loader = new DrawableLoader(new LruDrawableCache(activity), activity);
        // Each request uses a new thumbnail id counting up from 100, so no two requests repeat an
        // id.
        Await.eachLoadTaken(loader, loader.requests, i -> loader.getThumbnail(100 + i, drawable -> { }));
    }
}
