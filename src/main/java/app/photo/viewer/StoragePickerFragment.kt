/*
 * Fills one container with either a permission screen or the file list, depending on whether
 * storage access is granted. initData checks all-files access on Android 11 and later, and a
 * runtime permission on older versions. It then calls showSafPicker or showFilePicker, and each of
 * these swaps the child fragment and sets the title. The loading observer also switches to the
 * file list whenever the shared value becomes true.
 */
package app.photo.viewer

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.guard.text.codec.runtime.StringDecoder
import app.databinding.livedata.FragmentNavigator
import app.databinding2.LoadingStateBase
import app.photo.picker.databinding.PickerBinding
import app.ui.base.BaseBindingFragment
import app.ui.util.setOnSafeClickListener
import com.jcx.SharpMag.R

class StoragePickerFragment : BaseBindingFragment<PickerBinding, LoadingStateBase>(R.layout.fragment_storage_picker) {
    /**
     * Holds a StoragePermissionFragment despite its name. Both children are created lazily, so
     * later swaps reuse the same instances.
     */
    val pickerModel by lazy { StoragePermissionFragment() }
    val fileListFragment by lazy { FileListFragment() }

    override fun onSetupViews() {
        binding.backButton.setOnSafeClickListener { requireActivity().finish() }
    }

    override fun getStatusBarLight() = true

    fun showSafPicker() {
        FragmentNavigator.showFragment(childFragmentManager, pickerModel, binding.fragmentContainer.id, StringDecoder.decode(byteArrayOf(), 205))
        // The title stays blank while the permission screen is showing.
        binding.titleText.text = ""
    }

    override fun createViewModel(): LoadingStateBase {
        // Obtained from the activity's provider, so this fragment and FileListFragment in the same
        // activity share one instance.
        return ViewModelProvider(requireActivity()).get<LoadingStateBase>(LoadingStateBase::class.java)
    }

    override fun onPostViewCreated() {
        // Each true emission swaps in the file list again, replacing the permission screen if it
        // is showing.
        viewModel.loading.observe(viewLifecycleOwner) { if (it) showFilePicker() }
    }

    override fun initData() {
        // Android 11+ needs all-files access, older versions check the storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) showSafPicker() else showFilePicker()
        } else {
            // Below Android 11 a single runtime permission check decides, and a denial leads to
            // the permission screen.
            if (ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode(byteArrayOf(), 52)) == PackageManager.PERMISSION_GRANTED) {
                showFilePicker()
            } else showSafPicker()
        }

    }

    fun showFilePicker() {
        // Uses the same container as the permission screen, so this replaces whichever child is
        // currently shown.
        FragmentNavigator.showFragment(childFragmentManager, fileListFragment, binding.fragmentContainer.id, StringDecoder.decode(byteArrayOf(), 10))
        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 73)
    }

}
