package app.errors

/** Holds the app-wide error callback that the start-up sets. */
object ErrorHub {

    var callback: ErrorCallback? = null
        private set

    @JvmStatic
    fun setErrorCallback(callback: ErrorCallback) {
        this.callback = callback
    }
}
