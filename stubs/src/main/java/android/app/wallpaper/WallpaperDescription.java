// Fills a gap of the test host: Robolectric's ShadowWallpaperManager names this class, which SDK 35's
// android-all lacks. Empty on purpose.
package android.app.wallpaper;

public final class WallpaperDescription {
}
