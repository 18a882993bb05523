/*
 * Builds fragments by key through AppCore's cache and places them in containers through
 * FragmentNavigator. createFragment turns any exception into a logged error and a null result.
 * replaceFragment accepts that null and falls back to the fragment already in the container.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.AppHolder
import app.core2.AppCore
import app.databinding.livedata.FragmentNavigator
import app.support.strings.codec.core.StringDecoder

object FragmentUtils {

@JvmStatic
fun getApplication(): Application = AppHolder.application

fun createFragment(context: Context, key: String): Fragment? {
    return try {
        var fragment: Fragment? = null
        // The fragment is captured from the callback, so only a value set before start returns is
        // seen here; otherwise null is returned.
        AppCore.getCache(key).start(context) {
            fragment = it.fragment
        }
        fragment
    } catch (e: Exception) {
        AppLogger.logError(StringDecoder.decode(byteArrayOf(), 203) + e.message)
         null
    }
}

// Keeps the fragment already in the container if there is one, else commits the new one.
fun replaceFragment(manager: FragmentManager, containerId: Int, newFragment: Fragment?) {
    val fragment = manager.findFragmentById(containerId) ?: newFragment
    // With no existing fragment and a null newFragment, nothing is committed.
    fragment?.let { FragmentNavigator.commitFragment(manager, it, containerId, "", 0, 0) }
}
}
