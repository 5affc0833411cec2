/*
 * Cubic ease-out: rises from 0 at t=0 to c at t=d.
 */
package net.mivorio.dev421413.app551963;

/**
 * Easing functions.
 */
public final class Easing {

    public static float easeOutCubic(float t, float c, float d) {
        t = t / d - 1;

        return c * (t * t * t + 1);
    }
}
