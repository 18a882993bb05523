package app.core.init

/** The order in which module initializers run: higher first. */
enum class InitPriorities(val value: Int) {
    LOG(100), REPORTING(90), LIFECYCLE(80), IMAGE_LOADER(70);

    fun value(): Int = value

    companion object {
        @JvmStatic
        fun defaultPriority(): Int = 0
    }
}
