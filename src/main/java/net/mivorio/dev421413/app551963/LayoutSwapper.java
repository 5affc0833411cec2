package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view in place for a freshly inflated layout, keeping its position among its siblings.
 */
public final class LayoutSwapper {

    /**
     * Returns null, changing nothing, when the view, the inflater or the parent is missing.
     */
    public static View replaceWithLayout(View original, int layoutId) {

        View newView = null;
        if(original == null)
            return newView;

        // Get the layout inflater service
        LayoutInflater inflater = (LayoutInflater) original.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null)
            return newView;

        // Get the parent view group
        ViewGroup parentViewGroup = (ViewGroup) original.getParent();
        if(parentViewGroup == null)
            return newView;
        // Get the existing views index in the parent, remove it, and add our new view in its place.
        int viewIndex = parentViewGroup.indexOfChild(original);
        parentViewGroup.removeView(original);
        // Passing false keeps inflate from attaching the view, so addView places it once at the
        // old index.
        newView = inflater.inflate(layoutId, parentViewGroup, false);
        parentViewGroup.addView(newView, viewIndex);
        return newView;
    }
}
