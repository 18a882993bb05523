package app.ui.selector.adapter

/**
 * 选择项的样式数据
 */
data class SelectionStyle(
    val labelRes: Int,
    val fillColor: Int,
    val selected: Boolean = true
)
