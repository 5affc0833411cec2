/*
 * Robolectric tests of three pieces of the presenter code on one activity whose content is a bare
 * FrameLayout. SlideInPresenter.show is tested for adding a view and later hiding it.
 * FallbackPresenters is tested for stepping through its chain, with its private static index read
 * by reflection. LayoutSwapper is tested for replacing a child in place. JUnit makes a new
 * instance per test, so each test gets a fresh activity and parent.
 */
package net.mivorio.dev421413.app551963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    {
        // Attaching the parent as content puts every added view in a window.
        activity.setContentView(parent);
    }

    /**
     * Minimal presenter with a fixed row layout and a constructor-chosen enabled flag. It records
     * the view it was given and reports success.
     */
    private static final class RowPresenter extends SlideInPresenter {
        private final boolean enabled;
        View inflated = null;

        RowPresenter(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.mivorio_dashboard_list_row;
        }

        @Override
        protected boolean isEnabled() {
            return enabled;
        }

        @Override
        protected boolean onViewInflated(Activity activity, View layout) {
            inflated = layout;
            return true;
        }
    }

    @Test
    public void showAddsAnEnabledPresenterAndOnASmallScreenSlidesItAwayAfter20Seconds() {
        // A precondition: the auto-hide below is checked only for a small screen, which the
        // default Robolectric device is.
        assertTrue(ScreenSizeChecker.isSmallScreen(activity));
        assertFalse(new RowPresenter(false).show(activity, parent, ScrollDirection.DOWN));
        assertEquals(0, parent.getChildCount());

        RowPresenter down = new RowPresenter(true);
        RowPresenter still = new RowPresenter(true);
        assertTrue(down.show(activity, parent, ScrollDirection.DOWN));
        assertTrue(still.show(activity, parent, ScrollDirection.NONE));
        // Children appear in the order show was called.
        assertSame(down.inflated, parent.getChildAt(0));
        assertSame(still.inflated, parent.getChildAt(1));
        // Still visible at 19 s, gone by 20.7 s for the DOWN presenter; the NONE presenter stays.
        Await.idleFor(19_000);
        assertEquals(View.VISIBLE, down.inflated.getVisibility());
        Await.idleFor(1_700);
        assertEquals(View.GONE, down.inflated.getVisibility());
        assertEquals(View.VISIBLE, still.inflated.getVisibility());
    }

    /**
     * The field is static, so its value carries over between tests unless reset.
     */
    private static int fallbackIndex() throws ReflectiveOperationException {
        Field index = FallbackPresenters.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        return index.getInt(null);
    }

    @Test
    public void fallbackChainMovesOnShowsNothingWithTheNetworksOffAndStartsOver() throws ReflectiveOperationException {
        FallbackPresenters presenters = new FallbackPresenters();
        // Reset first, since an earlier test may have moved the static index.
        presenters.resetFallbackIndex();
        View slot = new View(activity);
        parent.addView(slot);
        // A call with a slot advances the index from 0 to 1 and leaves the slot as the parent's
        // only child, since the stubbed networks show nothing.
        presenters.getNextFallbackNetwork(activity, slot);
        assertEquals(1, fallbackIndex());
        assertSame(slot, parent.getChildAt(0));
        assertEquals(1, parent.getChildCount());
        // A null slot leaves the index where it was.
        presenters.getNextFallbackNetwork(activity, null);
        assertEquals(1, fallbackIndex());
        presenters.getNextFallbackNetwork(activity, slot);
        assertEquals(2, fallbackIndex());
        presenters.resetFallbackIndex();
        assertEquals(0, fallbackIndex());
    }

    @Test
    public void layoutSwapperPutsTheNewLayoutInTheSlotsPlace() {
        View first = new View(activity);
        View slot = new View(activity);
        parent.addView(first);
        parent.addView(slot);
        parent.addView(new View(activity));
        // The slot sits at index 1 between two siblings; the new layout must take exactly that
        // position.
        View swapped = LayoutSwapper.replaceWithLayout(slot, R.layout.mivorio_dashboard_list_row);
        assertSame(swapped, parent.getChildAt(1));
        assertSame(first, parent.getChildAt(0));
        assertEquals(3, parent.getChildCount());
        assertNull(slot.getParent());
        // Once detached the slot has no parent, so a second swap gives null.
        assertNull(LayoutSwapper.replaceWithLayout(slot, R.layout.mivorio_dashboard_list_row));
    }
}
