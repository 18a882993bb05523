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
}
