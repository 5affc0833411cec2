/*
 * Supplies a pager with one PhotoViewerFragment per entry of the Gallery77415 photo_files resource
 * array. Each page gets its title and caption from the same index of the matching arrays and a
 * path under the gallery's folder. It also passes the gallery's current visible and viewerState
 * values. Fragments are recorded by position as weak references, so getFragment can find a live
 * page without keeping it from being collected.
 */
package net.mivorio.dev421413.app551963;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery77415PagerAdapter extends FragmentStatePagerAdapter {
    final Gallery77415 gallery;

    // Fragment references by page position
    private Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();

    public Gallery77415PagerAdapter(Gallery77415 gallery, FragmentManager fm) {
        super(fm);
        this.gallery = gallery;
    }

    /**
     * Returns null when the position was never instantiated, has been destroyed, or its fragment
     * was collected.
     */
    public final Fragment getFragment(int pos) {
        WeakReference<Fragment> ref = fragments.get(pos);
        return ref != null ? ref.get() : null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The map entry stays but its reference is cleared, so getFragment yields null until
        // instantiateItem stores a new one.
        WeakReference<Fragment> ref = fragments.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        // The page count comes from the files array alone, so titles and captions need at least as
        // many entries or getItem fails with an index error.
        return gallery.getResources().getStringArray(R.array.Gallery77415_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment f = null;
        Resources res = gallery.getResources();
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery77415_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery77415_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery77415_photo_captions);
            if (files != null && titles != null && captions != null) {
                // For example, a file entry "a.jpg" becomes
                // "Gallery77415/gallery_551963_421413_77415/a.jpg".
                String file = "Gallery77415/gallery_551963_421413_77415/" + files[position];
                f = PhotoViewerFragment.newInstance(file, titles[position], captions[position], gallery.visible, gallery.viewerState);
            }
        }
        return f;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The base class may return an existing fragment instead of calling getItem, so recording
        // it here covers both cases.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment f = (PhotoViewerFragment) obj;
            WeakReference<Fragment> ref = fragments.get(position);
            if (ref != null) {
                // Any older reference for this position is cleared before being replaced.
                ref.clear();
            }
            fragments.put(position, new WeakReference<Fragment>(f));
        }
        return obj;
    }
}
