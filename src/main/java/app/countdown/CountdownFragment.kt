/*
 * Dialog that shows an intro layout for one second, then counts from maxCount down to 0, one step
 * per second, on a main-thread coroutine scope. It is dismissed with result 999 either 200 ms
 * after 0 is shown or when the count text is tapped. stopCountdown cancels the fragment's own
 * scope, which ends the countdown and any pending delay.
 */
package app.countdown

import android.widget.TextView
import app.binding.CountdownBinding
import app.core.AppLogger
import app.strings.StringCipher
import app.ui.base.BindingDialogFragment
import app.ui.util.gone
import app.ui.util.setOnSafeClickListener
import app.ui.util.visible
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownFragment : BindingDialogFragment<CountdownBinding>(R.layout.pkj) {

    /**
     * With 3, the values 3, 2, 1 and 0 are shown, four updates in all.
     */
    private val maxCount = 3

    /**
     * The Main dispatcher is used because the callbacks touch views. SupervisorJob keeps one
     * failing child from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 更新显示内容
     */
    private fun updateCountText(textView: TextView, count: Int) {
        // Zero gets its own text instead of a number.
        if (count == 0) {
            textView.text = StringDecoder.decode(byteArrayOf(), 197)
        } else {
            textView.text = StringCipher.decode(byteArrayOf(), 165) + count +
                StringDecoder.decode(byteArrayOf(), 86)
        }
    }

    /**
     * 停止计时并以结果 999 结束
     */
    private fun stopCountdown() {
        // Cancelling does not throw, so dismissWithResult still runs, even when the delayed stop
        // calls this from a coroutine inside the scope.
        scope.cancel()
        dismissWithResult(999)
    }

    /**
     * 倒计时协程：从 maxCount 到 0 每秒回调一次
     */
    suspend fun runCountdown(maxCount: Int, onUpdate: (Int) -> Unit) {
        // The delay comes after each update, so 0 is still followed by a one-second wait. The 200
        // ms stop cancels that wait.
        for (i in maxCount downTo 0) {
            onUpdate(i)
            delay(1000)
        }
    }

    override fun setupViews() {
        super.setupViews()

        // 1 秒后切换到倒计时布局
        scope.launch {
            delay(1000)
            binding.introLayout.gone()
            binding.countLayout.visible()
            runCountdown(maxCount) { currentCount ->
                AppLogger.logInfo(StringCipher.decode(byteArrayOf(), 198) + currentCount)
                updateCountText(binding.countText, currentCount)
                // 倒计时结束，稍后停止
                if (currentCount == 0) {
                    // onUpdate is not a suspend lambda, so the delay has to run in a child
                    // coroutine of the outer launch.
                    launch {
                        delay(200)
                        stopCountdown()
                    }
                }
            }
        }

        // A tap ends early with the same result as a finished countdown.
        binding.countText.setOnSafeClickListener {
            stopCountdown()
        }
    }

}
