package app.core.timing

/**
 * A unit of background work that [TaskWorker] runs by class name: [executeAsync] does the work,
 * and while [isReady] answers true the task is run again after [getDelayMillis].
 */
abstract class BaseWorkTask {
    abstract val tag: String

    abstract suspend fun executeAsync(): Boolean

    open fun isReady(): Boolean = true

    open fun getDelayMillis(attempt: Int): Long = 0L
}
