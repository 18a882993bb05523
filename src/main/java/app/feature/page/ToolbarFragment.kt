/*
 * Shows a toolbar whose title is supplied by a Navigator.RouteRequest held in the shared in-memory
 * cache. The request receives this fragment and fills it before the title is applied. The
 * navigation icon finishes the hosting activity.
 */
package app.feature.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.cache.MemoryCache as InstanceCache
import app.base.AdCallbackWrapper as BaseBindingFragment
import app.feature.shared.page.databinding.ToolbarFragmentBinding
import app.util.text.codec.impl.TextDecoder

class ToolbarFragment : BaseBindingFragment<ToolbarFragmentBinding>() {

    @JvmField
    var title: String = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolbarFragmentBinding {
        return ToolbarFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no cache entry the method returns early, and the toolbar gets neither a title nor a
        // click listener.
        val req = InstanceCache.getInstance().get(TextDecoder.decode(byteArrayOf(), 44)) as Navigator.RouteRequest? ?: return
        // Runs before setTitle, because the title field is read only after the request has been
        // given this fragment.
        req.fillTitleHolder(this)
        viewBinding.toolbar.setTitle(title)
        viewBinding.toolbar.setNavigationOnClickListener { this.onNavigationClicked(it) }
    }

    private fun onNavigationClicked(v: View?) {
        activity?.finish()
    }
}
