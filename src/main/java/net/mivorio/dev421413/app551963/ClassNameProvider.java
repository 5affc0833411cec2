package net.mivorio.dev421413.app551963;

import android.content.Context;

/**
 * Interface that should supply a valid array of fully-qualified classnames.
 */
public interface ClassNameProvider {

    /**
     * Gets a valid array of fully-qualified classnames.
     * @return Returns a valid array of fully-qualified classnames.
     */
    String[] getClassNamesArray(Context context);
}
