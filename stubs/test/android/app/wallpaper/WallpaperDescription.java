// Fills a host gap, on the test classpath only: Robolectric 4.18.1's WallpaperManager shadow names
// this class, which Android SDK 35 lacks.
package android.app.wallpaper;

/**
 * No members here, unlike the platform class, which carries wallpaper details.
 */
public class WallpaperDescription {
}
