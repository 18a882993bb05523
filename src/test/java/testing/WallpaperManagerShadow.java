package testing;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an API 36 class that SDK 35 lacks, so a wallpaper call threw
 * NoClassDefFoundError on the app's worker thread (fatal once its crash handler is installed). This one takes its
 * place (robolectric.properties): no live wallpaper is set.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    private static WallpaperManager instance;

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        if (instance == null) instance = Shadow.newInstanceOf(WallpaperManager.class);
        return instance;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
