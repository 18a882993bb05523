/*
 * Asks for broad storage access when the user taps the request text and reports the outcome
 * through the shared view model's loading state. On Android R and later it opens a system settings
 * screen through an activity result launcher and checks isExternalStorageManager once that screen
 * returns. On older versions it requests runtime permissions and passes each emitted result to
 * setLoading.
 */
package app.photo.viewer

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.rx.permissions.PermissionRequester
import app.core.AppLogger
import app.ui.base.BaseBindingFragment
import app.ui.util.setOnSafeClickListener
import app.databinding2.LoadingStateBase
import app.databinding2.PickerViewModel.StoragePermissionBinding
import app.util.strings.codec.impl.StringDecoder
import com.chi.lp.StringCipher
import com.jcx.SharpMag.R

class StoragePermissionFragment : BaseBindingFragment<StoragePermissionBinding, LoadingStateBase>(R.layout.fragment_storage_permission) {
    /**
     * Registered as a field so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPermissionResult(result)
    }

    override fun createViewModel(): LoadingStateBase {
        // Scoped to the activity, so fragments in the same activity share this view model.
        return ViewModelProvider(requireActivity()).get(LoadingStateBase::class.java)
    }

    override fun onSetupViews() {
        binding.requestText.setOnSafeClickListener {
            requestStorageAccess()
        }
    }

    override fun initData() {
    }

    @SuppressLint("CheckResult")
    private fun requestStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Nothing is launched when access is already granted.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 197))
                // The data URI ends with this app's package name so the settings screen opens for
                // this app.
                intent.data = Uri.parse(StringCipher.decode(byteArrayOf(), 22) + requireActivity().packageName)
                permissionLauncher.launch(intent)
            }
        } else {
            PermissionRequester(this)
                .request(StringDecoder.decode(byteArrayOf(), 52), StringCipher.decode(byteArrayOf(), 1))
                .subscribe {
                    viewModel.setLoading(it)
                }
        }
    }

    private fun onPermissionResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The result code does not decide the outcome; access is checked directly, and on
            // older versions this callback only logs.
            viewModel.setLoading(Environment.isExternalStorageManager())
        }
        AppLogger.logInfo("${result.data}" + StringDecoder.decode(byteArrayOf(), 43) + result.resultCode)
    }
}
