package androidx.lifecycle

import java.io.Closeable

private const val RX_LIFECYCLE_TRIGGER_KEY = "androidx.lifecycle.RxLifecycleTrigger"

/** Closes [trigger] when this view model is cleared (it is kept among the view model's tags). */
fun ViewModel.bindRxLifecycleTrigger(trigger: Closeable) {
    setTagIfAbsent(RX_LIFECYCLE_TRIGGER_KEY, trigger)
}
