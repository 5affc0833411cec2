package net.mivorio.dev421413.app551963;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that passes through a Parcel; it carries no contents of its own.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
        super();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, so a parcel round trip keeps only the class name that writeParcelable
     * adds.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) { }
}
