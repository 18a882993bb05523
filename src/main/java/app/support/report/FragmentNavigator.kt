/*
 * Shows, replaces and removes fragments in a container through FragmentManager transactions,
 * logging each request first. replaceFragment calls showOrReplaceFragment with no animations, and
 * navigateToRoute first resolves a fragment from an ARouter path and then calls replaceFragment.
 * Every commit allows state loss, so it can run after state is saved, but the change may be lost
 * when that state is restored.
 */
package app.support.report

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.text.codec.core.TextDecoder
import app.log.LogFacade
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.chi.lp.StringDecoder

object FragmentNavigator {

    @JvmField
    val TAG = TextDecoder.decode(byteArrayOf(), 164)

    fun showOrReplaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 13),
            "${StringDecoder.decode(byteArrayOf(), 82)}$fragment${TextDecoder.decode(byteArrayOf(), 66)}$containerId"
        )

        fragmentManager.beginTransaction().apply {
            // Animations only apply to operations added after they are set
            if (enterAnim != 0 && exitAnim != 0) {
                setCustomAnimations(enterAnim, exitAnim)
            }

            when {
                // An already added fragment is only shown, so calling this twice with one instance
                // never adds it twice; an empty tag replaces without a tag.
                fragment.isAdded -> show(fragment)
                tag.isEmpty() -> replace(containerId, fragment)
                else -> replace(containerId, fragment, tag)
            }

            commitAllowingStateLoss()
        }
    }

    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 141),
            "${StringDecoder.decode(byteArrayOf(), 89)}$fragment${TextDecoder.decode(byteArrayOf(), 125)}$containerId"
        )
        showOrReplaceFragment(
            fragmentManager, fragment, containerId, tag,
            enterAnim = 0,
            exitAnim = 0
        )
    }

    fun navigateToRoute(
        fragmentManager: FragmentManager,
        path: String,
        containerId: Int
    ) {
        // The safe cast yields null when the path resolves to nothing or to a non-fragment, and
        // then nothing is replaced.
        val fragment = Router.getInstance()
            .build(path)
            .navigation() as? Fragment

        fragment?.let {
            replaceFragment(fragmentManager, it, containerId)
        }
    }

    fun removeFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        LogFacade.warnLegacy(
            StringDecoder.decode(byteArrayOf(), 148),
            "${StringDecoder.decode(byteArrayOf(), 63)}$fragment"
        )

        fragmentManager.beginTransaction().apply {
            // If the fragment is not added, the transaction is opened but never committed.
            if (fragment.isAdded) {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
    }
}
