package app.torch.lifecycle

import androidx.lifecycle.LifecycleOwner

/** What a page hands its result holder to hear of: the page resumed or paused. */
interface LifecycleListener {
    fun onResume(owner: LifecycleOwner)

    fun onPause(owner: LifecycleOwner)
}
