package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base adapter class. Can be subclassed for more customized behavior (E.g., different or additional row layouts)
 */
public class DashboardAdapter extends BaseAdapter {

    private final Context context;
    private DrawableLoader imageLoader = null;
    protected final LayoutInflater inflater;
    private TypedArray typedArray;
    private Bitmap placeholderBitmap = null;
    private String[] titles;
    private String[] subtitles;
    private int placeholderColor;
    private final boolean showSubtitles;

    protected int rowLayoutId;

    protected int thumbnailId;

    protected int titleId;

    protected int subtitleId;

    /**
     * Constructor.
     *
     * @param context         The current context. Must not be null.
     */
    public DashboardAdapter(@NonNull Context context) {
        // Row layout and view IDs are protected, so subclasses can swap them after super()
        // returns.
        super();

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rowLayoutId = R.layout.mivorio_dashboard_list_row;
        this.thumbnailId = R.id.dashboard_thumbnail;
        this.titleId = R.id.dashboard_title;
        this.subtitleId = R.id.dashboard_subtitle;
        this.showSubtitles = true;

        Resources r = context.getResources();
        // Without resources, titles stays null and getCount() will throw.
        if (r != null) {
            titles = r.getStringArray(R.array.activity_000_titles);
            subtitles = r.getStringArray(R.array.activity_000_subtitles);

            imageLoader = new DrawableLoader(new LruDrawableCache(context), context);
            try {
                placeholderColor = r.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException e) {
                // Fallback color used when the resource cannot be found.
                placeholderColor = 0xff0084c1;
            }
        } else {
            placeholderColor = 0xff0084c1;
        }
    }


    /**
     * Releases the images held by the thumbnail loader and recycles the typedArray.
     */
    public final void release() {
        // typedArray is never assigned in this class, so only a subclass can make this branch run.
        if (typedArray != null) {
            typedArray.recycle();
        }

        if (imageLoader != null) {
            imageLoader.recycleIcons();
        }
    }

    /**
     * Passes the current resources of the given context to the thumbnail loader.
     */
    public final void updateResources(@Nullable Context context) {
        if (context != null && imageLoader != null) {
            Resources res = context.getResources();
            if (res != null) {
                imageLoader.reload(res);
            }
        }
    }

    /**
     * Get number of elements (the number of titles).
     *
     * @return Number of elements.
     */
    @Override
    public int getCount() {
        // Row count follows titles only; subtitles must be at least as long, or getView() fails.
        return titles.length;
    }

    /**
     * Always returns null (not supported).
     * @param position Ignored.
     * @return Returns null.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Uses the position as the item id.
     *
     * @param position The element index.
     *
     * @return The position.
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, which hasStableIds() relies on staying fixed for each row.
        return position;
    }

    /**
     * Always returns true.
     * @return True.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Create a view containing all elements belonging to one row in the dashboard. The layout of each row
     * must be compatible with the layout as defined in {@link #rowLayoutId}.
     *
     * @param position    The position of the element to return.
     * @param convertView A reusable view.
     * @param parent      The parent viewgroup.
     * @return The requested view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DashboardViewHolder viewHolder;
        View view = convertView;

        // A recycled view keeps the holder tag set here; new views are inflated without being
        // attached to parent.
        if (view == null) {
            view = inflater.inflate(rowLayoutId, parent, false);
            if (view != null) {
                viewHolder = new DashboardViewHolder();
                viewHolder.title = view.findViewById(titleId);
                viewHolder.subtitle = view.findViewById(subtitleId);
                viewHolder.thumbnail = view.findViewById(thumbnailId);
                view.setTag(viewHolder);
            }
        }

        if (view != null) {
            viewHolder = (DashboardViewHolder) view.getTag();

            if (viewHolder != null) {
                if (viewHolder.thumbnail != null) {
                    Drawable thumbnail;
                    ImageViewTarget imageHolder = new ImageViewTarget(viewHolder.thumbnail, position);

                    // The position tag lets an async loader check the ImageView still shows this
                    // row before it sets a late image.
                    viewHolder.thumbnail.setTag(position);

                    thumbnail = imageLoader.getThumbnail(position, imageHolder);

                    if (thumbnail != null) {
                        viewHolder.thumbnail.setImageDrawable(thumbnail);
                        // Clearing the tag on a direct hit means a late async result for this view
                        // no longer matches.
                        viewHolder.thumbnail.setTag(null);
                    } else {
                        // Clears any image left from a recycled row while the thumbnail loads.
                        viewHolder.thumbnail.setImageBitmap(null);
                    }
                }

                /* Text content ***************************************************************** */

                if (viewHolder.subtitle != null) {
                    String subtitle = subtitles[position];
                    viewHolder.subtitle.setText(subtitle);
                    // An empty subtitle hides the view so it takes no space in the row.
                    if (showSubtitles && !subtitle.equals("")) {
                        viewHolder.subtitle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.subtitle.setVisibility(View.GONE);
                    }
                }

                if (viewHolder.title != null) {
                    String title = titles[position];
                    viewHolder.title.setText(title);
                }
            }
        }

        return view;
    }
}
