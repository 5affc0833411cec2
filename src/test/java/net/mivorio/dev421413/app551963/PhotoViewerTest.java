/*
 * Drives a Robolectric-hosted gallery activity with synthetic touch events and checks how the
 * first page's photo scales, moves and reports gestures. openGallery must run first: it waits for
 * the photo to load and records its window offset. The touch helper builds multi-finger
 * MotionEvents from photo-relative coordinates, and doubleTap, pinch and drag are composed from
 * it. All of them share downTime and a time value that only ever moves forward.
 */
package net.mivorio.dev421413.app551963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Zoom and pan by touch, and two-finger gestures, on the first gallery's photo; every touch goes
 * through the gallery's window, pager included.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewerTest {
    /**
     * Puts pointer index 1 into the index bits, so the event says the second finger went down. The
     * index shift is 8, so the value is 5 | 0x100. POINTER_2_UP does the same for lifting that
     * finger.
     */
    private static final int POINTER_2_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int POINTER_2_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private Gallery77414 gallery;
    private PhotoViewerFragment page;
    private ImageViewTouch photo;
    /**
     * The photo's top-left in window coordinates, filled once per test; touch adds it so that
     * tests can speak in photo-relative positions.
     */
    private final int[] origin = new int[2];
    /**
     * Event time of the last ACTION_DOWN; every later event of the same gesture carries it.
     */
    private long downTime;
    private long time;

    @Before
    public void openGallery() throws InterruptedException {
        gallery = Robolectric.buildActivity(Gallery77414.class).setup().get();
        // The later reads of the fitted bitmap rectangle need the first page's view to exist and
        // its photo to hold a drawable.
        Await.until(() -> gallery.getPage(0) != null && gallery.getPage(0).getView() != null
                && ((ImageView) gallery.getPage(0).getView().findViewById(R.id.photo)).getDrawable() != null);
        page = (PhotoViewerFragment) gallery.getPage(0);
        photo = page.getView().findViewById(R.id.photo);
        photo.getLocationInWindow(origin);
    }

    /** One touch event through the window; xy holds each finger's x and y on the photo. */
    private void touch(int action, float... xy) {
        // Each event is at least 10 ms after the previous one and never behind the clock. With the
        // clock at 1000 and the last event at 1005 it gets 1015; after an idleFor it jumps to the
        // clock.
        time = Math.max(time + 10, SystemClock.uptimeMillis());
        if (action == MotionEvent.ACTION_DOWN) downTime = time;
        // One pointer per x/y pair, with ids 0, 1, … in argument order; an odd trailing value is
        // ignored.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = origin[0] + xy[2 * i];
            coords[i].y = origin[1] + xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // No meta or button state, precisions of 1, device 0, no edge flags, touchscreen source
        // and no flags.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, properties.length, properties, coords,
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Sent to the activity, not the photo, so the pager and other parents see the event and
        // may intercept it, as with a real touch.
        gallery.dispatchTouchEvent(event);
        event.recycle();
    }

    private void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Together with touch's own 10 ms step this puts the second down about 60 ms after the
        // first up, inside the usual 300 ms double-tap window.
        time += 50;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Lets work posted during the gesture run on the main looper before the caller reads the
        // scale.
        Await.idleFor(400);
    }

    /** Two fingers on a vertical line through the photo's centre, their span going from one value to another. */
    private void pinch(float from, float to) {
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        // The first finger sits above the centre and the second below, so the span is their
        // vertical distance: pinch(200, 400) starts at y - 100 and y + 100.
        touch(MotionEvent.ACTION_DOWN, x, y - from / 2);
        touch(POINTER_2_DOWN, x, y - from / 2, x, y + from / 2);
        // Spans move in 20 px steps. pinch(200, 400) moves through 220, 240 … 400 (10 moves), and
        // pinch(400, 180) through 380 … 180 (11 moves).
        float step = Math.signum(to - from) * 20f;
        for (float span = from + step; Math.abs(to - span) >= 0 && (step > 0 ? span <= to : span >= to); span += step) {
            touch(MotionEvent.ACTION_MOVE, x, y - span / 2, x, y + span / 2);
        }
        touch(POINTER_2_UP, x, y - to / 2, x, y + to / 2);
        touch(MotionEvent.ACTION_UP, x, y - to / 2);
    }

    private void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Ten equal moves; dx = -50 gives -5 px per event.
        for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    @Test
    public void doubleTapZoomsInAroundTheTapAndAtTheTopStepGoesBackToOne() {
        // The bitmap rectangle at scale 1, before any gesture.
        RectF fitted = photo.getBitmapRect();
        doubleTap(100, 100);
        assertEquals(2f, photo.getScale(), 0.001f);
        // Zooming ×2 about the tap keeps the tapped point fixed, so left becomes 100 - 2·(100 -
        // left). A fitted left of 0 gives -100.
        assertEquals(100 - 2 * (100 - fitted.left), photo.getBitmapRect().left, 0.5f);
        doubleTap(100, 100);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        doubleTap(100, 100);
        assertEquals(1f, photo.getScale(), 0.001f);
        assertEquals(fitted.left, photo.getBitmapRect().left, 0.01f);
        assertEquals(fitted.top, photo.getBitmapRect().top, 0.01f);
    }

    @Test
    public void pinchScalesWithinPointNineAndTheMaximum() {
        // Doubling the span is expected to zoom well past 1.5 but not to the cap. Three more
        // pinches then clamp at the maximum, and three shrinking pinches clamp at 0.9.
        pinch(200, 400);
        assertTrue(photo.getScale() > 1.5f && photo.getScale() < photo.getMaxZoom());
        for (int i = 0; i < 3; i++) pinch(200, 400);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
        for (int i = 0; i < 3; i++) pinch(400, 180);
        assertEquals(0.9f, photo.getScale(), 0.001f);
    }

    @Test
    public void dragAndFlingPanOnlyAZoomedPhotoAndStopAtItsEdges() {
        ViewPager pager = gallery.findViewById(R.id.gallery_pager);
        RectF fitted = photo.getBitmapRect();
        // At scale 1 a drag must leave the image where it is.
        drag(160, 300, 0, -100);
        assertEquals(fitted, photo.getBitmapRect());

        doubleTap(160, 200);
        RectF zoomed = photo.getBitmapRect();
        drag(200, 200, -50, 0);
        // When zoomed, the image follows the finger one to one.
        assertEquals(zoomed.left - 50, photo.getBitmapRect().left, 0.5f);
        Await.idleFor(700);
        // The pager is still on the first page, so the photo, not the pager, took the horizontal
        // drag.
        assertEquals(0, pager.getCurrentItem());

        // A fast fling slides on, then stops with the image's edge on the view's.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 150, 200);
        touch(MotionEvent.ACTION_MOVE, 200, 200);
        touch(MotionEvent.ACTION_UP, 250, 200);
        Await.idleFor(700);
        assertEquals(0f, photo.getBitmapRect().left, 0.5f);
        assertEquals(0, pager.getCurrentItem());

        // A fling on a photo that never saw a down comes with no first event and is let go.
        ImageViewTouch next = gallery.getPage(1).getView().findViewById(R.id.photo);
        // No assertion follows: these events sent straight to page 1's photo need only not throw.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            next.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i < 2 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 300 - 50 * i, 200, 0));
        }
    }

    @Test
    public void longPressPerformsTheLongClick() {
        boolean[] longClicked = {false};
        // The lambda yields the assignment's value, true, so the long click counts as handled.
        photo.setOnLongClickListener(v -> longClicked[0] = true);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        Await.idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertTrue(longClicked[0]);
    }

    @Test
    public void twoFingerMoveReachesTheGestureListenerWithItsSpanAndFocus() {
        float[] seen = new float[5];
        page.gestureListener = detector -> {
            seen[0] = detector.getCurrentSpan();
            seen[1] = detector.focusX;
            seen[2] = detector.focusY;
            seen[3] = TwoFingerGestureDetector.getAdjustedX(detector.startEvent);
            seen[4] = TwoFingerGestureDetector.getAdjustedY(detector.startEvent);
            return true;
        };
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(POINTER_2_DOWN, 100, 100, 200, 120);
        // Fingers at (90,100) and (210,100) give span 120 and focus (150,100). Focus is in photo
        // coordinates, while the start event's adjusted values include the offset.
        touch(MotionEvent.ACTION_MOVE, 90, 100, 210, 100);
        assertEquals(120f, seen[0], 0.01f);
        assertEquals(150f, seen[1], 0.01f);
        assertEquals(100f, seen[2], 0.01f);
        // The second finger's start in screen coordinates: the photo's offset is added.
        assertEquals(origin[0] + 200f, seen[3], 0.01f);
        assertEquals(origin[1] + 120f, seen[4], 0.01f);
    }
}
