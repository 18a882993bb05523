/*
 * Hosts a routed page under a toolbar. It reads title, path and parameter strings from its
 * arguments, shows the title, builds a router request that carries the path and parameter, and
 * adds the resulting fragment to its container. Back navigation is handed to the hosting
 * BaseActivity.
 */
package app.feature.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.base.AdCallbackWrapper as BaseBindingFragment
import app.base.BaseViewFragment
import app.feature.shared.page.databinding.RouterContainerFragmentBinding
import app.router.Router
import app.util.text.codec.impl.TextDecoder
import com.chi.lp.StringDecoder

class RouterContainerFragment : BaseBindingFragment<RouterContainerFragmentBinding>() {

    @JvmField
    var title: String = ""
    @JvmField
    var pagePath: String = ""
    @JvmField
    var pageParam: String = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RouterContainerFragmentBinding {
        return RouterContainerFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or missing keys fall back to an empty string, so none of the three
        // fields is ever null.
        title = arguments?.getString(TextDecoder.decode(byteArrayOf(), 34), "").orEmpty()
        pagePath = arguments?.getString(TextDecoder.decode(byteArrayOf(), 195), "").orEmpty()
        pageParam = arguments?.getString(TextDecoder.decode(byteArrayOf(), 118), "").orEmpty()

        viewBinding.toolbar.setTitle(title)
        viewBinding.toolbar.setNavigationOnClickListener { this.onNavigationClicked(it) }

        val router = Router.getInstance().build(TextDecoder.decode(byteArrayOf(), 141))
            .withString(StringDecoder.decode(byteArrayOf(), 177), pagePath)
            .withString(StringDecoder.decode(byteArrayOf(), 20), pageParam)
        // The route must resolve to a BaseViewFragment; any other result, including null, makes
        // this cast throw.
        val f = router.navigation() as BaseViewFragment
        // Using the child fragment manager ties the routed page's lifecycle to this fragment.
        childFragmentManager.beginTransaction()
            .add(viewBinding.container.id, f, TextDecoder.decode(byteArrayOf(), 16))
            .commit()
    }

    /**
     * If the activity is not a BaseActivity, the click does nothing.
     */
    private fun onNavigationClicked(v: View?) {
        (activity as? BaseActivity)?.navigateBack()
    }
}
