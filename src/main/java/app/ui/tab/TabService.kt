/*
 * Supplies one page to the tab pager and is registered as a Typed service. Its title comes from a
 * string resource, both icon states use the same drawable, and its type is fixed at 60009. Its
 * fragment is created on demand from a decoded path.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.binding.feature.core.model.Typed
import app.binding.feature.core.util.ResourceProvider
import app.core.FragmentUtils
import app.core2.AppCore
import app.pager.item.FragmentPageItem
import app.strings.codec.TextDecoder
import com.didi.drouter.annotation.Service
import com.jcx.SharpMag.R
import com.mckj.annotations.IAARouter

/**
 * Tab服務，通過路由註冊為 Typed
 */
@Service(function = [Typed::class])
@IAARouter
class TabService : FragmentPageItem(0), Typed {

    override fun getTitle(): String {
        return titleText()
    }

    override fun getIconRes(): Int {
        return iconDrawable()
    }

    override fun getPageWidth(): Int {
        return 0
    }
    override fun getPosition(): Int {
        return altIconDrawable()
    }

    override fun getType(): Int {
        return 60009
    }

    override fun createFragment(): Fragment {
        // The application context, not an activity, is what FragmentUtils receives, together with
        // the path from fragmentPath().
        val context = AppCore.getContext()

        // 通过FragmentUtils创建Fragment
        val fragment = FragmentUtils.createFragment(context, fragmentPath())

        // 确保返回的Fragment不为null
        return fragment ?: Fragment()
    }

    /**
     * Gives the same value as getType, 60009.
     */
    fun registerAll(): Int {
        return getType()
    }

    fun titleText(): String {
        return ResourceProvider.getString(R.string.h8g)
    }

    fun tabTag(): String {
        return TextDecoder.decode(byteArrayOf(), 115)
    }

    fun fragmentPath(): String {
        return TextDecoder.decode(byteArrayOf(), 89)
    }

    fun altIconDrawable(): Int {
        return R.drawable.sav
    }

    /**
     * Matches getIconRes, so the tab shows one icon whether or not it is selected.
     */
    override fun getSelectedIconRes(): Int = iconDrawable()

    fun iconDrawable(): Int {
        return R.drawable.yis
    }
    
}
