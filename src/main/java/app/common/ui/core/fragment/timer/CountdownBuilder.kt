package app.common.ui.core.fragment.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A one-shot countdown on the main thread, bound to its host: it stops when the host is destroyed. */
class CountdownBuilder(private val host: LifecycleOwner) {

    fun start(millis: Long, onFinish: () -> Unit): CountdownHandle {
        val handle = CountdownHandle(onFinish)
        host.lifecycle.addObserver(handle)
        handle.handler.postDelayed(handle.tick, millis)
        return handle
    }

    class CountdownHandle(onFinish: () -> Unit) : DefaultLifecycleObserver {
        internal val handler = Handler(Looper.getMainLooper())
        internal val tick = Runnable { onFinish() }

        fun cancel() {
            handler.removeCallbacks(tick)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancel()
        }
    }
}
