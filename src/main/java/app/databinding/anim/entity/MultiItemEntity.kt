package app.databinding.anim.entity

/** An item of a multi-type list: its type picks the layout that shows it. */
interface MultiItemEntity {
    val itemType: Int
}
