/*
 * Unchecked exception with an empty default message and no default cause.
 */
package app.signature

class SignatureException(message: String? = "", cause: Throwable? = null) :
    RuntimeException(message, cause)
