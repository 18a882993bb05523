/*
 * Supplies a second pager page registered as a Typed service, built the same way. It reads its
 * title from a resource, its icon and logo from drawables, and its fragment from a decoded route
 * string, using a blank Fragment when none is created.
 */
package app.binding.feature.card

import androidx.fragment.app.Fragment
import app.binding.feature.core.model.Typed
import app.binding.feature.core.util.ResourceProvider
import app.common.text.TextDecoder
import app.core.FragmentUtils
import app.core2.AppCore
import app.pager.item.FragmentPageItem
import com.chi.lp.StringDecoder
import com.didi.drouter.annotation.Service
import com.jcx.SharpMag.R
import com.mckj.annotations.IAARouter

@Service(function = [Typed::class])
@IAARouter
class CardServiceB : FragmentPageItem(0), Typed {

    companion object {
        // 类加载时执行一次解码，结果未使用
        init {
            TextDecoder.decode(byteArrayOf(), 37)
        }
    }

    override fun getTitle(): String {
        return ResourceProvider.getString(R.string.card_b_title)
    }

    fun getRoute(): String {
        return StringDecoder.decode(byteArrayOf(), 71)
    }

    override fun getIconRes() = R.drawable.card_b_icon

    fun getLogoRes(): Int = R.drawable.card_b_logo

    fun getLogo(): Int = getLogoRes()

    fun getIcon(): Int = getIconRes()

    fun getName(): String = getTitle()

    override fun getPosition(): Int = getIconRes()

    /**
     * While the page is selected, the logo drawable replaces the normal icon.
     */
    override fun getSelectedIconRes(): Int = getLogoRes()

    override fun createFragment(): Fragment {
        // If FragmentUtils returns null, an empty Fragment is returned, so the pager always gets a
        // page.
        return FragmentUtils.createFragment(AppCore.getContext(), getRoute()) ?: Fragment()
    }

    /**
     * The value 10088 differs from CardServiceA's 10086, so the two registered Typed services
     * report distinct types. registerAll returns this same number.
     */
    override fun getType(): Int {
        return 10088
    }

    fun registerAll() = getType()
}
