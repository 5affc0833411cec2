/*
 * Pages through the gallery's photos, one PhotoViewerFragment per entry in the photo-files
 * resource array. getItem builds each page from the same index in the files, titles and captions
 * arrays, plus the gallery's current visible and viewer state. instantiateItem records a weak
 * reference to each fragment by position, and destroyItem clears it, so getCachedFragment can
 * reach a live page.
 */
package net.mivorio.dev421413.app551963;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak so that a page dropped by the superclass can still be collected; a lookup then yields
     * null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();
    final Gallery77414 gallery;

    public GalleryPagerAdapter(Gallery77414 gallery, FragmentManager fm) {
        super(fm);
        this.gallery = gallery;
    }

    @Nullable
    public final Fragment getCachedFragment(int position) {
        // Null when the position was never instantiated, was destroyed, or its fragment was
        // collected.
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        return ref != null ? ref.get() : null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        Resources r = gallery.getResources();
        // The count comes from the files array alone; getItem indexes titles and captions by the
        // same position, so those arrays need at least as many entries.
        return r.getStringArray(R.array.Gallery77414_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment pvf = null;
        Resources r = gallery.getResources();

        if (r != null) {
            String[] files = r.getStringArray(R.array.Gallery77414_photo_files);
            String[] titles = r.getStringArray(R.array.Gallery77414_photo_titles);
            String[] captions = r.getStringArray(R.array.Gallery77414_photo_captions);

            if (files != null && titles != null && captions != null) {
                // The file name gets a fixed folder prefix; e.g. position 2 uses files[2],
                // titles[2] and captions[2].
                pvf = PhotoViewerFragment.newInstance("Gallery77414/gallery_551963_421413_77414/" + files[position],
                        titles[position], captions[position], gallery.visible, gallery.viewerState);
            }
        }
        return pvf;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment frag = (PhotoViewerFragment) obj;
            WeakReference<Fragment> ref = fragmentRefs.get(position);
            // Any older reference at this position is cleared before the new one replaces it.
            if (ref != null) {
                ref.clear();
            }
            fragmentRefs.put(position, new WeakReference<Fragment>(frag));
        }
        return obj;
    }
}
