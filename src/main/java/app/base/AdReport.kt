package app.base

/** Whether the app has a started activity, and one in the foreground. */
interface AdReport {
    fun isForeground(): Boolean
    fun isStarted(): Boolean
}
