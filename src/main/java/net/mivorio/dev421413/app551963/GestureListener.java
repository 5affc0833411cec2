package net.mivorio.dev421413.app551963;

/**
 * Class allowing to define a custom gesture listener for the photo viewer fragment.
 * Currently only two-fingers gestures are supported.
 */
public interface GestureListener {
    /**
     * Raised when a two-finger gesture has been detected.
     * @param detector Allows to inspect details of the gesture.
     * @return Return value should be true if the gesture has been processed.
     */
    boolean onGesture(TwoFingerGestureDetector detector);
}
