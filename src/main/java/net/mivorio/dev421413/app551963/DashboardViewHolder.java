package net.mivorio.dev421413.app551963;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Used to make getView() caching possible.
 */
final class DashboardViewHolder {

    TextView title = null;
    TextView subtitle = null;
    ImageView thumbnail = null;
    /**
     * Never set by DashboardAdapter.
     */
    int position = 0;
}
