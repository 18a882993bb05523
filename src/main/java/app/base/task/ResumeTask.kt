package app.base.task

import android.os.Handler
import android.os.Looper

/** Work to do after a resume: each run hands [onTrigger] to the main looper, so that it follows the resume. */
abstract class ResumeTask : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    private val trigger = Runnable { onTrigger() }

    abstract fun onTrigger()

    override fun run() {
        handler.removeCallbacks(trigger)
        handler.post(trigger)
    }
}
