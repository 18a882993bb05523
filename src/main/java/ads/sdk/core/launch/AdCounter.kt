package ads.sdk.core.launch

import java.util.concurrent.atomic.AtomicInteger

/** Counts, for this run of the app, the ad screens shown and the in-app screens opened. */
object AdCounter {
    private val showCount = AtomicInteger()
    private val inAppCount = AtomicInteger()

    fun recordShow() {
        showCount.incrementAndGet()
    }

    fun getInAppCount(): Int = inAppCount.get()

    fun setInAppCount(count: Int) {
        inAppCount.set(count)
    }
}
