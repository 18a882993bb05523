/*
 * A mutable item record: the numbers start at zero and the title stays null until set.
 */
package app.model.item

/**
 * 条目的简单状态持有者
 */
class ItemState {
  var id: Int = 0
  var title: String? = null
  var size: Int = 0
  var label: String = ""
}
