/*
 * Home screen with four tappable areas. Three of them look up a FragmentRegistry entry by a
 * decoded key and navigate to that entry's name. The image toggles the torch through a lazily
 * created TorchObserver, whose torchState LiveData, observed for the view's lifetime, swaps the
 * image between two drawables.
 */
package app.databinding.mapper

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.mapper.screen.ScrollPageBinding as S4tLayoutBinding
import app.ui.base.BaseBindingFragment
import app.gallery.fragment.FragmentRegistry
import app.torch.TorchObserver
import app.ui.util.navigateToRoute
import app.strings.codec.core.impl.ByteStringDecoder
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class HomeFragment : BaseBindingFragment<S4tLayoutBinding, DefaultViewModel>(R.layout.s4t) {

    /**
     * Created on first access, from either a click or onPostViewCreated, and then reused for the
     * fragment's life.
     */
    private val helper by lazy { TorchObserver(this) }

    private fun onFeedbackClick(view: View) {
        // If no entry exists for the key, or it has no name, the click does nothing.
        val name = FragmentRegistry.getEntry(ByteStringDecoder.decode(byteArrayOf(), 37))?.getName()
        name?.let { requireContext().navigateToRoute(it) }
    }

    private fun onPrivacyClick(view: View) {
        val name = FragmentRegistry.getEntry( StringDecoder.decode(byteArrayOf(), 137))?.getName()
        // Navigates from the activity, whereas feedback uses the fragment's context.
        name?.let { requireActivity().navigateToRoute(it) }
    }

    private fun onTermsClick(view: View) {
        val name = FragmentRegistry.getEntry(StringDecoder.decode(byteArrayOf(), 14))?.getName()
        name?.let { requireActivity().navigateToRoute(it) }
    }

    private fun updateIcon(enabled: Boolean) {
        // A true state shows bs2 and a false state shows acr.
        val iconRes = if (enabled) R.drawable.bs2 else R.drawable.acr
        with(binding) {
            imageView.setImageResource(iconRes)
        }
    }

    override fun initData() {}

    private fun onRefreshClick(view: View) {
        getPresenter().toggle()
    }

    override fun onSetupViews() {
        with(binding) {
            footerLayout.setOnClickListener(::onFeedbackClick)
            // Tapping the image only requests a toggle; the icon changes later, when torchState
            // emits.
            imageView.setOnClickListener(::onRefreshClick)
            bodyLayout.setOnClickListener(::onTermsClick)
            headerLayout.setOnClickListener(::onPrivacyClick)
        }
    }

    fun getPresenter() = helper

    override fun onPostViewCreated() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never touch
        // a stale binding.
        getPresenter().torchState.observe(viewLifecycleOwner) { state ->
            updateIcon(state)
        }

    }

    override fun createViewModel(): DefaultViewModel {
        // Scoped to this fragment, so the same DefaultViewModel survives configuration changes.
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }
}
