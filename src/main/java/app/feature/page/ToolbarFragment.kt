package app.feature.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.library.ui.cache.InstanceCache
import app.core.base.library.ui.fragment.BaseBindingFragment
import app.core.base.library.ui.fragment.ext.findRequest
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
        val req = InstanceCache.current().findRequest(TextDecoder.decode(byteArrayOf(), 44)) as PageRequests.Request? ?: return
        req.copyToTarget(this)
        binding.toolbar.setTitle(title)
        binding.toolbar.setNavigationOnClickListener { this.onNavigationClicked(it) }
    }

    private fun onNavigationClicked(v: View?) {
        activity?.finish()
    }
}
