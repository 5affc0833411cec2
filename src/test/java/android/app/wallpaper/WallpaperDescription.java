package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type, which the
 * SDK 35 jar lacks, so WallpaperManager cannot load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
