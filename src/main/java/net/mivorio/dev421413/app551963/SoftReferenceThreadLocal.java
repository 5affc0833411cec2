/*
 * Thread-local whose initial value for each thread is a soft reference to a new empty HashMap.
 */
package net.mivorio.dev421413.app551963;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftReferenceThreadLocal extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return new SoftReference<>(new HashMap<>());
    }
}
