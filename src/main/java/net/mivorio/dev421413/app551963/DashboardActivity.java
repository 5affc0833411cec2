/*
 * Lists the dashboard's sections through DashboardAdapter; a tap hands the row's class name and
 * title to ActivityLauncher, both read from string arrays at the same index.
 */
package net.mivorio.dev421413.app551963;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The launcher screen: the dashboard's rows, a tap on one opens its section.
 */
public final class DashboardActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new DashboardAdapter(this));
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        Resources r = getResources();
        // Both arrays must line up with the rows, since the position indexes each of them.
        ActivityLauncher.startByName(this, r.getStringArray(R.array.activity_000_classes)[position],
                r.getStringArray(R.array.activity_000_titles)[position]);
    }

    /**
     * The cast relies on the adapter set in onCreate still being the list's adapter.
     */
    @Override
    protected void onDestroy() {
        ((DashboardAdapter) getListAdapter()).release();
        super.onDestroy();
    }
}
