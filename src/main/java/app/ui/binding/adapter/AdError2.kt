package app.ui.binding.adapter

/** The list operations of an adapter that holds its own items ([ItemListAdapter]). */
interface AdError2<T> {
    fun addAll(list: List<T>)

    fun insertItems(startIndex: Int, adder: List<T>)

    fun addItem(item: T)

    fun setItems(appList: MutableList<T>?)

    fun addItemAt(position: Int, item: T)

    fun clearItems()

    fun remove(item: T): T?

    fun remove(position: Int): T?
}
