/*
 * A DrawableCallback that sets the loaded drawable on an ImageView, holding the view through a
 * soft reference. It applies the drawable only while the view's tag still equals the tag given at
 * construction.
 */
package net.mivorio.dev421413.app551963;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
    private final int mTag;
    private final SoftReference<ImageView> viewRef;

    public ImageViewTarget(ImageView view, int tag) {
        super();
        viewRef = new SoftReference<ImageView>(view);
        mTag = tag;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView view = viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            // The tag check keeps a late result off a view that has since been bound to another
            // item: a view tagged 5 and then retagged 7 ignores the delivery for 5.
            if ((tag != null) && (tag instanceof Integer) && ((int)tag == mTag)) {
                // Clearing the tag makes a second delivery with the same tag do nothing.
                view.setTag(null);
                view.setImageDrawable(drawable);
            }
        }
    }
}
