package app.common.function

/** The result of a load: its data on success, or an error code and message, or loading with partial data. */
class Resource<out T>(
    val isSuccess: Boolean,
    val data: T?,
    val code: Int = 0,
    val message: String? = null,
    val isLoading: Boolean = false
) {

    companion object ResourceFactory {
        const val ERROR_CODE = -1

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(true, data)

        @JvmStatic
        fun <T> error(message: String?): Resource<T> = Resource(false, null, ERROR_CODE, message)

        @JvmStatic
        fun <T> error(code: Int = ERROR_CODE, message: String?): Resource<T> = Resource(false, null, code, message)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(false, data, isLoading = true)
    }

    /** True when the load succeeded with data: the ad entries are there, so a placement is worth probing. */
    fun needsProbe(): Boolean = isSuccess && data != null

    override fun toString(): String = "Resource(isSuccess=$isSuccess, code=$code, message=$message, data=$data)"
}
