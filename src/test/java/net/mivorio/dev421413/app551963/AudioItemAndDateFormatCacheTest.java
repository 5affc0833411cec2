/*
 * Checks that an AudioItem survives a round trip through a Parcel, and that DateFormatCache hands
 * back one format per thread, formatting in UTC.
 */
package net.mivorio.dev421413.app551963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AudioItemAndDateFormatCacheTest {
    @Test
    public void audioItemComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        // Rewinds so that the read starts at the written item.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        parcel.recycle();
    }

    @Test
    public void dateFormatCacheGivesEachThreadItsOwnUtcFormat() throws InterruptedException {
        SimpleDateFormat format = DateFormatCache.getFormat("yyyy-MM-dd HH:mm", false);
        assertSame(format, DateFormatCache.getFormat("yyyy-MM-dd HH:mm", false));
        // Epoch zero prints as midnight on 1970-01-01 only when the format's zone is UTC.
        assertEquals("1970-01-01 00:00", format.format(new Date(0)));
        SimpleDateFormat[] other = new SimpleDateFormat[1];
        Thread thread = new Thread(() -> other[0] = DateFormatCache.getFormat("yyyy-MM-dd HH:mm", false));
        thread.start();
        thread.join();
        // Another thread gets a separate instance, set up the same way.
        assertNotSame(format, other[0]);
        assertEquals("1970-01-01 00:00", other[0].format(new Date(0)));
    }
}
