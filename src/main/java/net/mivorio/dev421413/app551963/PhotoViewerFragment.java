/*
 * Builds one gallery page from its arguments: title and caption, an overlay shown or hidden, and
 * the photo from the gallery's BitmapLoader. A tap flips the overlay and records the choice in the
 * gallery's visible flag, which the pager applies to pages selected later. The loaded bitmap stays
 * in a field for the gallery's wallpaper menu item.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One gallery page: a photo from the assets in the zoomable viewer, with its title and caption
 * over it. A tap on the photo shows or hides them for the whole gallery.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapCallback {
    // Gets the photo's two-finger gestures.
    GestureListener gestureListener = new DefaultGestureListener();
    Bitmap bitmap = null;
    private ImageViewTouch photo = null;
    private View overlay = null;

    /**
     * Packs the page's values into the arguments bundle, where onCreateView reads them back by the
     * same keys.
     */
    public static PhotoViewerFragment newInstance(String file, String title, String caption, boolean visible, int state) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString("file", file);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_page, container, false);
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString("caption"));
        overlay = view.findViewById(R.id.photo_overlay);
        // The overlay must be found first, because showOverlay does nothing while it is null.
        showOverlay(args.getBoolean("visible"));
        photo = view.findViewById(R.id.photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryActivity gallery = (GalleryActivity) getActivity();
                // Flips relative to this page's own overlay, so a page out of step with the flag
                // still toggles what it shows.
                gallery.visible = overlay.getVisibility() != View.VISIBLE;
                showOverlay(gallery.visible);
            }
        });
        final TwoFingerGestureDetector twoFingers = new TwoFingerGestureDetector(getActivity(), new GestureListener() {
            @Override
            public boolean onGesture(TwoFingerGestureDetector detector) {
                // Reads the field at each gesture, so a listener assigned later replaces the
                // default.
                return gestureListener.onGesture(detector);
            }
        });
        photo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                twoFingers.onTouchEvent(event);
                // Returning false leaves the event to ImageViewTouch's own handling of zoom, pan
                // and taps.
                return false;
            }
        });
        BitmapDrawable cached = ((GalleryActivity) getActivity()).loader.load(args.getString("file"), this);
        // On a cache hit the photo is shown right away.
        if (cached != null) onBitmapLoaded(cached);
        return view;
    }

    void showOverlay(boolean visible) {
        if (overlay != null) overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable drawable) {
        bitmap = drawable.getBitmap();
        // A null matrix gives the plain fitted image; before layout the viewer defers this until
        // it has a size.
        photo.setImageRotateBitmap(bitmap, null, false);
    }
}
