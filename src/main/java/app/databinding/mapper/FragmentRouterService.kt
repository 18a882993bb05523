/*
 * Supplies one pager tab, registered with DRouter as an implementation of Typed: its fragment is
 * built from a decoded route, and its title and icons come from resources. Several accessors only
 * forward to others, so getItemType, getName, getIcon and getSelectedIcon return the same values
 * as getType, getTitle, getIconRes and getSelectedIconRes.
 */
package app.databinding.mapper

import androidx.fragment.app.Fragment
import app.core.FragmentUtils
import app.binding.feature.core.model.Typed
import app.binding.feature.core.util.ResourceProvider
import app.pager.item.FragmentPageItem
import app.core2.AppCore
import app.strings.codec.core.impl.ByteStringDecoder
import com.chi.lp.StringDecoder
import com.didi.drouter.annotation.Service
import com.jcx.SharpMag.R
import com.mckj.annotations.IAARouter

@Service(function = [Typed::class])
@IAARouter
class FragmentRouterService : FragmentPageItem(0), Typed {
    companion object {
        private val TAG: String = ByteStringDecoder.decode(byteArrayOf(), 205)
    }

    override fun createFragment(): Fragment {
        // The fragment is resolved from the route in the application context; if that lookup
        // yields null, a blank Fragment is returned so the pager still gets a page.
        return FragmentUtils.createFragment(AppCore.getContext(), getRoute()) ?: Fragment()
    }

    override fun getTitle(): String = ResourceProvider.getString(R.string.wrq)

    /**
     * Forwards to getType, so this is always 11001.
     */
    fun getItemType(): Int = getType()

    override fun getIconRes(): Int = R.drawable.cy

    override fun getSelectedIconRes(): Int = R.drawable.bzi

    /**
     * Fixed type code for this tab, shared with getItemType.
     */
    override fun getType(): Int = 11001

    /**
     * The route is decoded again on every call and is also the key createFragment resolves.
     */
    fun getRoute(): String = StringDecoder.decode(byteArrayOf(), 232)
    fun getName(): String {
        return getTitle()
    }

    override fun getPageWidth(): Int {
        return 0
    }

    override fun getPosition(): Int = getSelectedIconRes()

    fun getIcon(): Int = getIconRes()

    fun getSelectedIcon(): Int = getSelectedIconRes()
}
