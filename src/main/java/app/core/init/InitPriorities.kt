package app.core.init

/**
 * Start-up order of the module initializers: ModuleManager runs a higher value first.
 */
enum class InitPriorities(val value: Int) {
    LOG(100),
    LIFECYCLE(90),
    REPORTING(80),
    IMAGE_LOADER(70);

    companion object {
        @JvmStatic
        fun defaultPriority(): Int = 50
    }
}
