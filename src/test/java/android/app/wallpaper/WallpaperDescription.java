// For the host: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which
// the Android 15 runtime lacks; with it present the shadow loads and WallpaperManager works.
package android.app.wallpaper;

public final class WallpaperDescription {
}
