package core.page.common.common.common

/** The remote value the start-up reads before each start step. */
object StartupState {

    @JvmStatic
    var configValue: String = ""
}
