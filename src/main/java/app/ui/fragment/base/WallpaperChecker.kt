package app.ui.fragment.base

import app.base.AppContextHolder
import app.databinding.mapper22.LiveWallpaperController

/** Re-reads whether this app's live wallpaper is the active one: on a wallpaper change ([WallpaperChangeReceiver]) and at start ([DataBindingInitializer]). */
class WallpaperChecker {
    companion object {
        fun checkWallpaper() = LiveWallpaperController.refreshWallpaperState(AppContextHolder.getContext())

        fun start() = checkWallpaper()
    }
}
