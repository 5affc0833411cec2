package net.mivorio.dev421413.app551963;

/**
 * Gesture listener (for PhotoViewerFragment) that always indicates success but does nothing.
 * Meant to be subclassed for more detailed functionality.
 */
public class DefaultGestureListener implements GestureListener {
    @Override
    public boolean onGesture(TwoFingerGestureDetector detector) {
        // True marks every gesture as handled even though nothing is done.
        return true;
    }
}
