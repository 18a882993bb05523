package app.config

/** What a page source fails with, and names the check that stopped it, when a stored flag blocks the page. */
object ConfigSource {
    @JvmStatic
    fun getMessage(): String = "page blocked by a config flag"

    @JvmStatic
    fun getSourceName(): String = "show flag"

    @JvmStatic
    fun getSourceDetail(): String = "active flag"

    @JvmStatic
    fun getSourceType(): String = "disabled flag"

    /** Log files are named prefix + date + suffix (the debug panel's LogNameMatcher). */
    @JvmStatic
    fun prefix(): String = "log_"

    @JvmStatic
    fun suffix(): String = ".txt"

    /** The asset folder the debug panel lists when the asset map names none. */
    @JvmStatic
    fun getDefaultName(): String = "config"

    /** Store keys of the three counters the debug panel shows beside their remote limits. */
    @JvmStatic
    fun keyA(): String = "sample_count"

    @JvmStatic
    fun keyB(): String = "alt_count"

    @JvmStatic
    fun keyC(): String = "retry_count"
}
