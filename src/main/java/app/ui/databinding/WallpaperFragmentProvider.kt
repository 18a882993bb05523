/*
 * Registers, through the router service annotations, a page item of type 60007 whose fragment
 * comes from FragmentUtils by tag, falling back to an empty Fragment when none is returned. Its
 * title is the route path string, one drawable serves as both normal and selected icon, and the
 * position value is itself a drawable resource id.
 */
package app.ui.databinding

import androidx.fragment.app.Fragment
import app.core.FragmentUtils
import app.binding.feature.core.model.Typed
import app.core2.AppCore
import app.text.codec.core.internal.TextDecoder
import app.pager.item.FragmentPageItem
import com.chi.lp.StringDecoder
import com.didi.drouter.annotation.Service
import com.jcx.SharpMag.R
import com.mckj.annotations.IAARouter

@Service(function = [Typed::class])
@IAARouter
class WallpaperFragmentProvider : FragmentPageItem(0), Typed {
    fun getRoutePath(): String {
        return TextDecoder.decode(byteArrayOf(), 189)
    }

    override fun createFragment(): Fragment {
        return FragmentUtils.createFragment(AppCore.getContext(), getTag()) ?: Fragment()
    }

    fun getTag(): String {
        return StringDecoder.decode(byteArrayOf(), 129)
    }

    override fun getTitle(): String {
        return getRoutePath()
    }

    override fun getIconRes(): Int {
        return getIcon()
    }

    override fun getPosition(): Int {
        return getPositionRes()
    }

    fun getDescription(): String {
        return TextDecoder.decode(byteArrayOf(), 253)
    }

    override fun getType(): Int {
        return 60007
    }

    /**
     * Returns the same type code as getType.
     */
    fun registerAll(): Int {
        return getType()
    }

    override fun getSelectedIconRes(): Int = getIcon()

    fun getSortIndex(): Int {
        return 0
    }

    fun getPositionRes(): Int {
        return R.drawable.kyg
    }

    fun getIcon(): Int {
        return R.drawable.cue
    }
}
