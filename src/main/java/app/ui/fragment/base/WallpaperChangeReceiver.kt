/*
 * Turns one matching broadcast into a debounced wallpaper check. onReceive pushes a new value into
 * a state flow, and a collector started at construction waits 500 ms of quiet before calling
 * WallpaperChecker. It then tracks one of two events, depending on whether the current live
 * wallpaper belongs to this app.
 */
package app.ui.fragment.base

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.AppContextHolder
import app.core.text.StringCipher
import app.feature.stats.EventTracker
import app.databinding.aggregate.ConsoleLog
import app.observe.launchInScope
import com.chi.lp.StringDecoder
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class WallpaperChangeReceiver : BroadcastReceiver() {

    /**
     * StateFlow drops a value equal to the current one, so each broadcast emits a random number to
     * make repeats register.
     */
    val changes = MutableStateFlow("")

    init {
        launchInScope {
            // Only react to the last change broadcast within the debounce window
            changes.debounce(500)
                .collectLatest {
                    WallpaperChecker.checkWallpaper()
                    val wm = WallpaperManager.getInstance(AppContextHolder.getContext())
                    // A static wallpaper has no live wallpaper info, so the null result never
                    // matches and the else event is tracked.
                    if (wm.getWallpaperInfo()?.packageName == AppContextHolder.getContext().packageName){
                        EventTracker.track(StringCipher.decode(byteArrayOf(), 172))
                    }else{
                        EventTracker.track(StringDecoder.decode(byteArrayOf(), 137))
                    }

                }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            StringDecoder.decode(byteArrayOf(), 71) -> {
                ConsoleLog.wtfRaw(StringDecoder.decode(byteArrayOf(), 104))
                // tryEmit on a MutableStateFlow does not suspend or fail, so it can be called
                // safely from onReceive.
                changes.tryEmit(Random.nextInt().toString())
            }
        }
    }
}
