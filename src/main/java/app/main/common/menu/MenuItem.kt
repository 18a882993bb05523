/*
 * Mutable holder for one menu entry, whose click action does nothing by default.
 */
package app.main.common.menu

data class MenuItem(
    var type: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var visible: Boolean = false,
    var description: String = "",
    var onClick: () -> Unit = {}
)
