/*
 * Keeps one map per thread from date pattern to SimpleDateFormat, held through a soft reference so
 * the garbage collector may drop it under memory pressure. getFormat builds each format on first
 * request and reuses it afterwards on that thread.
 */
package net.mivorio.dev421413.app551963;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

// Per-thread cache of SimpleDateFormat instances, keyed by pattern.

final class DateFormatCache {

    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>>
            formatCache = new SoftReferenceThreadLocal();

    public static SimpleDateFormat getFormat(String pattern, boolean localized) {

        Map<String, SimpleDateFormat> formatByPattern = formatCache.get().get();
        // The soft reference is cleared when the collector reclaims the map, so a fresh map is
        // created and stored for this thread.
        if (formatByPattern == null) {
            formatByPattern = new HashMap<>();
            formatCache.set(new SoftReference<>(formatByPattern));
        }
        SimpleDateFormat format = formatByPattern.get(pattern);
        if (format == null) {
            if (localized) {
                format = new SimpleDateFormat(pattern, Locale.getDefault());
            } else {
                format = new SimpleDateFormat(pattern, Locale.US);
            }
            // Every format built here formats and parses in UTC, whatever the locale.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatByPattern.put(pattern, format);
        }

        return format;
    }
}
