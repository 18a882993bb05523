/*
 * On lazy load, binds the TimeViewModel to the layout, places a content fragment from
 * PageListPresenter into the binding's container, registers a page item with ReaderConfig, and
 * registers the view model's time receiver.
 */
package app.ui.databinding

import app.common.utils.MetaDataReader
import app.databinding.livedata.FragmentNavigator
import app.base.fragment.BindingFragment
import app.image.widget.PageListPresenter
import app.image.widget.ReaderConfig
import app.ui.databinding.content.ContentBinding
import app.core.timer.report.EventReporter
import app.timer.model.TimeViewModel
import com.chi.lp.StringDecoder

class PreviewFragment : BindingFragment<ContentBinding, TimeViewModel>() {
    override fun onLazyLoad() {
        binding.item = viewModel
        attachContentFragment()
        viewModel.registerTimeReceiver(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun attachContentFragment() {
        val feedType = MetaDataReader.readMetaData(
            requireContext(),
            StringDecoder.decode(byteArrayOf(), 154),
            "",
        )

        // 1 when nothing is stored yet, otherwise 0
        val contentFragment = PageListPresenter.get()
            .createSettingsFragment(
                if (feedType == null || feedType.isEmpty()) 1 else 0,
                StringDecoder.decode(byteArrayOf(), 19),
            )!!

        // The child fragment manager ties the content fragment to this fragment; the !! above
        // throws if the presenter returns null.
        FragmentNavigator.showFragment(
            childFragmentManager,
            contentFragment,
            binding.container.id
        )

        // Adds a new page item with a fresh EventReporter on every lazy load.
        ReaderConfig.get().addPageItem(
            StringDecoder.decode(byteArrayOf(), 140),
            EventReporter(),
        )
    }
}
