package app.base.core.remote.config

/** The main page source's failure text and the names of its three flag checks (see app.config.ConfigSource). */
object ConfigSource {
    @JvmStatic
    fun getFailureMessage(): String = app.config.ConfigSource.getMessage()

    @JvmStatic
    fun describeShowCheck(): String = app.config.ConfigSource.getSourceName()

    @JvmStatic
    fun describeActiveCheck(): String = app.config.ConfigSource.getSourceDetail()

    @JvmStatic
    fun describeDisabledCheck(): String = app.config.ConfigSource.getSourceType()
}
