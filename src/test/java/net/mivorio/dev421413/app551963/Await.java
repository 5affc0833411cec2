package net.mivorio.dev421413.app551963;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

/**
 * Runs the main looper, frame by frame, until a condition holds; worker threads get time between.
 */
final class Await {
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms looper time each, which allows 10 s of looper time and at
        // least 5 s of wall time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // Real time, so that worker threads can finish work the looper is waiting on.
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Queues loads one by one, each a little later after the worker took the one before, so that
     * some land while the worker is finding its queue empty; each must still be taken.
     */
    static void eachLoadTaken(Object loader, List<?> queue, IntConsumer load) {
        for (int i = 0; i < 3000; i++) {
            load.accept(i);
            // Each load must be taken within half a second of wall time.
            long end = System.nanoTime() + 500_000_000L;
            while (true) {
                // Reads the queue under the loader's lock, so the check does not race the worker's
                // take.
                synchronized (loader) {
                    if (queue.isEmpty()) break;
                }
                if (System.nanoTime() > end) throw new AssertionError("load " + i + " was never taken");
                Thread.yield();
            }
            // A delay of 0 to 49 µs after each take; i = 123 waits 23 µs. This spreads the loads
            // across the worker's empty-queue check.
            for (long spin = System.nanoTime() + (i % 50) * 1000; System.nanoTime() < spin; ) Thread.yield();
        }
    }
}
