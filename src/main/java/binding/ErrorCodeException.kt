package binding

/** A request that the server answered with an error code; SessionStore reads it as [code], AdCallbackWrapper as [errorCode]. */
class ErrorCodeException(val code: Int, message: String? = null) : RuntimeException(message) {
    val errorCode: Int get() = code
}
