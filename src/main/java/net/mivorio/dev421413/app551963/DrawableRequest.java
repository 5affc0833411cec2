package net.mivorio.dev421413.app551963;

/**
 * One queued icon lookup; the loader fills in iconIndex and callback after construction.
 */
final class DrawableRequest {
    final DrawableLoader loader;
    public int iconIndex;
    public DrawableCallback callback;

    DrawableRequest(DrawableLoader loader) {
        this.loader = loader;
    }
}
