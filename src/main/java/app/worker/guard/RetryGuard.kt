package app.worker.guard

import java.util.concurrent.atomic.AtomicInteger

/** Counts the start attempts since the loading screen last reset it; the debug panel shows the count. */
object RetryGuard {

    private val attempts = AtomicInteger()

    @JvmStatic
    fun reset() = attempts.set(0)

    @JvmStatic
    fun prepare(): Int = attempts.incrementAndGet()

    @JvmStatic
    fun retryLabel(): String = attempts.get().toString()
}
