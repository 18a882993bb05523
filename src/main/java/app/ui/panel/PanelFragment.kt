/*
 * Shows one child fragment inside a data-bound container, with an AlbumListViewModel scoped to
 * this fragment.
 */
package app.ui.panel

import androidx.lifecycle.ViewModelProvider
import app.core.FragmentUtils
import app.ui.base.BaseBindingFragment
import app.gallery.fragment.FragmentRegistry
import app.ui.viewmodel.AlbumListViewModel
import app.security.text.codec.impl.StringCipher
import app.ui.panel.databinding.ContainerFragment
import com.jcx.SharpMag.R

class PanelFragment :
    BaseBindingFragment<ContainerFragment, AlbumListViewModel>(R.layout.kud) {
    override fun initData() {}

    override fun createViewModel(): AlbumListViewModel {
        return ViewModelProvider(this)[AlbumListViewModel::class.java]
    }

    /**
     * The child is looked up by a decoded registry key and swapped into the binding's cancelable
     * view through the child fragment manager, so it lives inside this fragment.
     */
    override fun onFirstResume() {
        val fragment = FragmentRegistry.getFragment(StringCipher.decode(byteArrayOf(), 61))
        FragmentUtils.replaceFragment(childFragmentManager, binding.cancelable.id, fragment)
    }
}
