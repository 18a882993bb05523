/*
 * Runs fragment transactions that put a fragment into a container view or take it out, logging
 * each request through AppLogger first. replaceFragment delegates to replaceFragmentAnimated, so
 * both share the same show-or-replace decision. Every transaction is committed with
 * commitAllowingStateLoss, so it is not rejected after the host has saved its state, but the
 * change can be lost when that state is restored.
 */
package app.keyboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.strings.TextDecoder
import app.support.report.AppLogger
import com.chi.lp.StringDecoder

object FragmentHelper {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 180)

    fun replaceFragmentAnimated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = "",
        enterAnimation: Int = 0,
        exitAnimation: Int = 0
    ) {
        AppLogger.logDebug(TextDecoder.decode(byteArrayOf(), 217), TextDecoder.decode(byteArrayOf(), 230) + fragment + TextDecoder.decode(byteArrayOf(), 182) + containerViewId)

        val fragmentTransaction = fragmentManager.beginTransaction()

        // Animations only apply to operations added after they are set
        if (enterAnimation != 0 && exitAnimation != 0) {
            fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation)
        }

        // An already added fragment is only shown, not placed again, so the container id and the
        // tag are ignored in that case.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            // With an empty tag the fragment is added without a tag and cannot later be looked up
            // by one.
            if (tag.isEmpty()) {
                fragmentTransaction.replace(containerViewId, fragment)
            } else {
                fragmentTransaction.replace(containerViewId, fragment, tag)
            }
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 160) + fragment + StringDecoder.decode(byteArrayOf(), 124)  + containerViewId)
        // The animation parameters keep their zero defaults, so no custom animations are set.
        replaceFragmentAnimated(fragmentManager, fragment, containerViewId, tag)
    }

    fun removeFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 112),TextDecoder.decode(byteArrayOf(), 3)  + fragment)

        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        // For a fragment that is not added, the begun transaction is never committed and nothing
        // changes.
        if (fragment.isAdded) {
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
