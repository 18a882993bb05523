package app.errors

/** Receives the errors handed to [ErrorHub]. */
interface ErrorCallback {
    fun e(msg: String?, e: Exception?)
}
