/*
 * Registers one pager tab with the DRouter service loader as a Typed implementation whose type is
 * 12015, and supplies the tab's icons, title and page fragment through FragmentPageItem overrides.
 * The getters are thin wrappers: getTitle chains through getTabTitle to a string resource. On each
 * createFragment call, FragmentUtils is asked for a fragment by a decoded tag, using the
 * application context.
 */
package app.ui.panel

import android.app.Application
import androidx.fragment.app.Fragment
import app.binding.feature.core.model.Typed
import app.binding.feature.core.util.ResourceProvider
import app.core.FragmentUtils
import app.core2.AppCore
import app.security.text.codec.impl.StringCipher
import app.pager.item.FragmentPageItem
import com.didi.drouter.annotation.Service
import com.jcx.SharpMag.R
import com.mckj.annotations.IAARouter

@Service(function = [Typed::class])
@IAARouter
class PanelService : Typed, FragmentPageItem(0) {
    override fun getType(): Int {
        return 12015
    }

    fun getRegisterAll(): Int {
        return getType()
    }

    override fun getIconRes(): Int = R.drawable.q46

    override fun getSelectedIconRes(): Int = R.drawable.xg0

    fun getTabIcon(): Int {
        return iconRes
    }

    fun getTabSelectedIcon(): Int {
        return selectedIconRes
    }

    fun getTitleText(): String {
        return ResourceProvider.getString(R.string.b_f)
    }

    override fun getTitle(): String = getTabTitle()

    fun getTabTitle(): String {
        return getTitleText()
    }

    fun getSubtitle(): String {
        return ""
    }

    /**
     * Position comes from getTabIcon, so it equals the unselected icon's drawable id rather than a
     * small index.
     */
    override fun getPosition(): Int {
        return getTabIcon()
    }

    fun getFragmentTag(): String {
        return StringCipher.decode(byteArrayOf(), 13)
    }

    override fun createFragment(): Fragment {
        val context: Application = AppCore.getContext()
        val fragment: Fragment? = FragmentUtils.createFragment(context, getFragmentTag())
        // Fall back to an empty fragment when none can be created for the tag
        return fragment ?: Fragment()
    }

    companion object {
        /**
         * Decoded when the companion object is initialized and exposed as a static field to Java
         * callers.
         */
        @JvmField
        val routePath: String = StringCipher.decode(byteArrayOf(), 210)
    }
}
