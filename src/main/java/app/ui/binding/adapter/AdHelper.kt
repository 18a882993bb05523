package app.ui.binding.adapter

/** A view holder that shows one item at its position ([BindingViewHolder]). */
interface AdHelper<Data> {
    fun bind(data: Data, position: Int)
}
