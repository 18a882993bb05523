/*
 * Hosts one seek bar that drives either camera zoom or screen brightness, plus a torch toggle. The
 * mode field holds a decoded string set by showDefaultState or showZoomState, and the seek bar
 * listener chooses its branch by comparing mode with other decoded strings. Brightness changes
 * depend on viewModel.canWriteSettings; without it, the loading button launches an intent through
 * settingsLauncher, whose callback then switches layouts. The camera helper is built lazily from
 * the binding, started in onResume and unbound in onPause.
 */
package app.camera.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.core.AppLogger
import app.camera.zoom.CameraZoomController
import app.databinding.zoom.FragmentZoomBinding
import app.display.brightness.BrightnessController
import app.security.strings.EncodedStrings
import app.ui.base.BaseBindingFragment
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

/**
 * Fragment che gestisce lo zoom della fotocamera e la luminosità dello schermo.
 */
class AdCore : BaseBindingFragment<FragmentZoomBinding, BrightnessController>(R.layout.cyn) {
    override fun createViewModel(): BrightnessController {
        return ViewModelProvider(this).get(BrightnessController::class.java)
    }

    private companion object {
        // 类加载时调用字符串解码
        init {
            StringDecoder.decode(byteArrayOf(), 183)
            EncodedStrings.decode(byteArrayOf(), 219)
        }
    }

    private var mode: String? = null

    /**
     * Lazy because it reads binding and requireContext, so the first access must come after the
     * view exists; initData and onResume are the first users.
     */
    private val cameraHelper by lazy {
        CameraZoomController(requireContext(), this, binding.fullscreen, binding.zoomSeekBar)
    }

    override fun initData() {
        binding.cancelable.setOnClickListener {
            // isZoomEnabled doubles as the torch state; if cameraControl is null, the flag and
            // icon still flip but the torch call is skipped.
            cameraHelper.isZoomEnabled = !cameraHelper.isZoomEnabled
            cameraHelper.cameraControl?.enableTorch(cameraHelper.isZoomEnabled)
            binding.cancelable.setImageResource(
                if (cameraHelper.isZoomEnabled) {
                    R.drawable.t1h
                } else {
                    R.drawable.oic
                }
            )
        }
        binding.cancelButton.setOnClickListener { showDefaultState() }
        binding.loading.setOnClickListener {
            if (viewModel.canWriteSettings(requireContext())) {
                showZoomState()
            } else {
                viewModel.launchPackageIntent(requireContext(), settingsLauncher)
            }
        }

        binding.zoomSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                when (mode) {
                    StringDecoder.decode(byteArrayOf(), 150) -> {
                        // zoomProgress is stored even for programmatic changes, such as the
                        // progress assignment in showDefaultState, so the slider position survives
                        // mode switches.
                        cameraHelper.zoomProgress = progress
                        AppLogger.logTagged(
                            StringDecoder.decode(byteArrayOf(), 187),
                            StringDecoder.decode(byteArrayOf(), 94) + progress
                        )
                        if (fromUser) {
                            // Only user drags move the camera: progress 0–100 maps to linear zoom
                            // 0.0–1.0, so 50 gives 0.5.
                            cameraHelper.cameraControl?.setLinearZoom(progress / 100f)
                        }
                    }

                    EncodedStrings.decode(byteArrayOf(), 242) -> {
                        // Returns early when the settings permission is missing, so dragging in
                        // this mode then has no effect on brightness.
                        if (!viewModel.canWriteSettings(requireContext())) {
                            return
                        }
                        viewModel.setScreenBrightness(requireContext(), progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        showDefaultState()
    }


    override fun onResume() {
        cameraHelper.startCamera()
        super.onResume()
    }

    @SuppressLint("RestrictedApi")
    override fun onPause() {
        cameraHelper.cameraProvider?.unbindAll()
        cameraHelper.cameraProvider = null
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Assigned in onAttach because registerForActivityResult must run before the fragment is
     * started, and the loading click handler needs it ready.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    /**
     * 缩放模式：进度条控制相机缩放
     */
    private fun showDefaultState() {
        // Returns early when mode already matches, so repeated taps do not reset the slider or
        // styling.
        if (EncodedStrings.decode(byteArrayOf(), 220) == mode) {
            return
        }
        mode = StringDecoder.decode(byteArrayOf(), 40)
        val cancelButton = binding.cancelButton
        binding.zoomSeekBar.progress = cameraHelper.zoomProgress
        binding.zoomSeekBar.max = 100
        cancelButton.setBackgroundResource(R.drawable.a8k)
        cancelButton.setTextColor(Color.WHITE)
        binding.message.text = cancelButton.resources.getString(R.string.nim)
        binding.title.text = cancelButton.resources.getString(R.string.c00)
        val loading = binding.loading
        loading.setBackgroundResource(R.drawable.b23)
        loading.setTextColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 117)))
    }

    /**
     * 亮度模式：进度条控制屏幕亮度
     */
    private fun showZoomState() {
        if (EncodedStrings.decode(byteArrayOf(), 27) == mode) {
            return
        }
        mode = StringDecoder.decode(byteArrayOf(), 36)

        val loading = binding.loading
        // Max is set before progress; with the old max of 100, a brightness value such as 200
        // would otherwise be clamped to 100.
        binding.zoomSeekBar.max = viewModel.getMaxBrightness()
        // This assignment fires onProgressChanged with fromUser false, which may write the current
        // system brightness back through setScreenBrightness.
        binding.zoomSeekBar.progress = viewModel.getSystemSetting(requireContext())

        loading.setBackgroundResource(R.drawable.a8k)
        loading.setTextColor(Color.WHITE)

        binding.message.text = loading.resources.getString(R.string.c1j)
        binding.title.text = loading.resources.getString(R.string.c54)

        val cancelButton = binding.cancelButton
        cancelButton.setBackgroundResource(R.drawable.b23)
        cancelButton.setTextColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 3)))
    }

    /**
     * A non-null result calls showZoomState whatever the result code; a null result changes
     * nothing.
     */
    private val resultCallback: (ActivityResult?) -> Unit = {
        if (it != null) {
            if (it.resultCode == Activity.RESULT_OK) {
                showZoomState()
            } else {
                showZoomState()
            }
        }
    }

}
