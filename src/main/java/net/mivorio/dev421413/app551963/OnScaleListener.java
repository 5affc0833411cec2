package net.mivorio.dev421413.app551963;

/**
 * Receives each step of a pinch: the step's scale factor and its focus point.
 */
interface OnScaleListener {
    /**
     * The scale is relative to the pinch's previous step, as ScaleGestureDetector reports it, not
     * to the pinch's start.
     */
    boolean onScale(float scale, float focusX, float focusY);
}
