/*
 * Holds one bitmap load: its owning loader, the asset path, and a callback that may be null.
 */
package net.mivorio.dev421413.app551963;

final class BitmapRequest {
    final BitmapLoader loader;
    final String url;
    final BitmapCallback callback;

    public BitmapRequest(BitmapLoader loader, String url, BitmapCallback callback) {
        super();
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }
}
