/*
 * Parcelable creator that returns a new AudioItem without reading anything from the parcel.
 */
package net.mivorio.dev421413.app551963;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) { return new AudioItem[size]; }
}
