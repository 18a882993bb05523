/*
 * Shows an ad in the view's container and swaps a child fragment to match the permission state
 * held by the view model. initData starts the ad display and posts a container id into the view
 * model's brightness field. It then observes permissionGranted, so each emitted state reaches
 * updateFragment. onResume asks the view model to refresh the permission every time the screen
 * comes back. updateFragment ignores null and repeated states, and it records a state only after a
 * fragment was actually shown, so a failed creation is tried again on the next emission.
 */
package app.camera.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.core.lifecycle.AdDisplay
import app.ads.core.lifecycle.ResultListener
import app.ads.core.lifecycle.ViewActivityFinder
import app.core.FragmentUtils
import app.databinding.livedata.FragmentNavigator
import app.display.brightness.PermissionViewModel as WriteSettingsPermission
import app.ui.base.BaseBindingFragment
import com.chi.lp.ByteStrings
import com.jcx.SharpMag.R
import app.strings.codec.bytes.decoder.StringDecoder
import app.main.feature.camera.preview.databinding.CameraViewBinding

class CameraPreviewFragment : BaseBindingFragment<CameraViewBinding, WriteSettingsPermission>(R.layout.yqz) {

    override fun createViewModel(): WriteSettingsPermission {
        return ViewModelProvider(this).get(WriteSettingsPermission::class.java)
    }

    override fun initData() {
        setupCameraCallback()

        viewModel.brightness.postValue(R.id.rg0)
        viewModel.permissionGranted.observe(this) { granted ->
            updateFragment(granted)
        }
    }

    fun setupCameraCallback() {
        // The two ids read from AdDisplay are passed unchanged, together with a finder for the
        // container view, and the result listener is empty.
        val jsonInfo = AdDisplay.resolvedId
        val mediaId = AdDisplay.secondaryId
        AdDisplay.observeAndDisplay(
            lifecycle,
            jsonInfo,
            mediaId,
            ViewActivityFinder(binding.container),
            0,
            ResultListener {})
    }

    override fun onResume() {
        super.onResume()
        val context = binding.root.context
        viewModel.refreshPermission(context)
    }

    /**
     * This is the last state whose fragment was shown. It starts as null, so the first non-null
     * value always gets past the equality check.
     */
    private var previousState: Boolean? = null

    fun updateFragment(granted: Boolean?) {
        // 根据状态切换显示的Fragment
        if(previousState==granted)return
        if(granted==null)return
        val context = binding.root.context
        var fragment: Fragment?
        if (granted) {
            // A granted state and a denied state each pick their fragment from a different decoded
            // string.
            fragment = FragmentUtils.createFragment(context, StringDecoder.decode(byteArrayOf(), 76))
        } else {
            fragment = FragmentUtils.createFragment(context, ByteStrings.decode(byteArrayOf(), 76))
        }
        if (fragment != null) {
            FragmentNavigator.showFragment(childFragmentManager, fragment, R.id.rg0)
            previousState = granted
        }
    }
}
