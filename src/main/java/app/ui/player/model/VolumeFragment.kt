package app.ui.player.model

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.binding.feature.service.BlinkViewAttacher
import app.binding.feature.service.BlinkViewModel
import app.binding.feature.service.databinding.AdManager
import app.core.AppLogger
import app.ui.base.BaseBindingFragment
import app.ui.util.roundDouble
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

/**
 * Shows a view model's interval as seconds and lets a slider set that interval. initData attaches
 * the cancelable view, binds the view model to the view's lifecycle owner, starts repeating and
 * puts the slider at 500. onPostViewCreated mirrors every interval change into the duration text.
 */
class VolumeFragment : BaseBindingFragment<AdManager, BlinkViewModel>(
    R.layout.cjd
) {
    /**
     * Converts milliseconds to seconds rounded to one decimal place, so 1500 is shown as 1.5.
     */
    fun bind(time: Long) {
        val decimal = (time / 1000.0).roundDouble(1)
        binding.durationText.text = "$decimal"
    }

    override fun onSetupViews() {

        binding.fullscreen.onBackClick {
            requireActivity().finish()
        }
        binding.loading.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user reach setInterval, so the programmatic setProgress(500)
                // in initData leaves the interval unchanged.
                if (fromUser) {
                    // a zero position falls back to an interval of 100
                    val time = if (progress == 0) 100 else progress
                    AppLogger.instance.logInfo(StringDecoder.decode(byteArrayOf(), 129) + progress)
                    viewModel.setInterval(time)
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
            }

        })
    }

    override fun getStatusBarLight(): Boolean = true
    override fun createViewModel(): BlinkViewModel {
        return ViewModelProvider(this)[BlinkViewModel::class.java]
    }

    override fun initData() {
        BlinkViewAttacher.instance.attachWithLifecycle(lifecycle, binding.cancelable)
        viewModel.bindOwner(this.viewLifecycleOwner)
        viewModel.startRepeating()
        // Moves the slider to 500 without changing the interval, because this change is not from
        // the user.
        binding.loading.setProgress(500)

    }


    @SuppressLint("")
    override fun onPostViewCreated() {
        // Observing with the view's lifecycle owner stops these updates once the view is
        // destroyed, so bind never touches a dead binding.
        viewModel.interval.observe(this.viewLifecycleOwner) { bind(it) }
    }
}
