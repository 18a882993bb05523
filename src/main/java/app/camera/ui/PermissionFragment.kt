/*
 * Shows a screen whose cancelable view, on click, opens a CameraModeFragment for a result; choice
 * 1 makes the view model request a permission. A granted result is posted to permissionGranted,
 * and a refusal starts an activity from an intent whose data URI carries this app's package name.
 */
package app.camera.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.binding.feature.core.util.ResourceProvider
import app.camera.binding.PermissionBinding
import app.log.impl.DebugLog
import app.display.brightness.PermissionViewModel as WriteSettingsPermission
import app.text.codec.StringCodec
import app.ui.base.BaseBindingFragment
import com.chi.lp.TextDecoder
import com.jcx.SharpMag.R

class PermissionFragment : BaseBindingFragment<PermissionBinding, WriteSettingsPermission>(R.layout.jdq) {

    override fun createViewModel(): WriteSettingsPermission {
        return ViewModelProvider(this).get(WriteSettingsPermission::class.java)
    }

    /**
     * The Observable returned by subscribe is not kept, which this suppression accepts.
     */
    @SuppressLint("CheckResult")
    override fun initData() {
        binding.cancelable.setOnClickListener {
            // The clicked view's context is captured so openWriteSettings can start the activity
            // from it inside the nested callbacks.
            val context = it.context
            CameraModeFragment().showForResult(childFragmentManager,"")
                .subscribe { choice ->
                    if(choice == 1) {
                        // Any emitted choice other than 1 is ignored.
                        viewModel.requestPermission(requireContext()) { result ->
                            if (result) {
                                // postValue lets observers be updated even if this callback runs
                                // off the main thread.
                                viewModel.permissionGranted.postValue(true)
                            } else {
                                openWriteSettings(context)
                            }
                        }
                    }
                }
        }
    }
    fun openWriteSettings(context: Context){
        DebugLog.d(ResourceProvider.getString(R.string.u1g))
        val intent = Intent()
        intent.setAction(StringCodec.decode(byteArrayOf(), 196))
        // The package name is the URI's scheme-specific part, with no fragment.
        val uri = Uri.fromParts(TextDecoder.decode(byteArrayOf(), 68),context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
