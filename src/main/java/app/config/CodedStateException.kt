/*
 * An IllegalStateException that also carries a numeric error code and a text detail.
 */
package app.config

class CodedStateException(
    message: String?,
    val errorCode: Int,
    val errorDetail: String
) : IllegalStateException(message)
