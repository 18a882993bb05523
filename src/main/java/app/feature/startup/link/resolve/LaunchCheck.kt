package app.feature.startup.link.resolve

/** The step a link's source asks for before its page opens, by the key the link carries. */
enum class LaunchCheck(val key: String) {
    DIALOG("dialog"),
    PERMISSION("permission")
}
