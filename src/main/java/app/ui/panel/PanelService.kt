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

    override fun getRegisterAll(): Int {
        return getType()
    }

    val iconRes: Int
        get() = R.drawable.q46

    val selectedIconRes: Int
        get() = R.drawable.xg0

    override fun getTabIcon(): Int {
        return iconRes
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIconRes
    }

    fun getTitleText(): String {
        return ResourceProvider.getString(R.string.b_f)
    }

    override fun getTabTitle(): String {
        return getTitleText()
    }

    fun getSubtitle(): String {
        return ""
    }

    override fun getPagePosition(): Int {
        return 0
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
        @JvmField
        val routePath: String = StringCipher.decode(byteArrayOf(), 210)
    }
}
