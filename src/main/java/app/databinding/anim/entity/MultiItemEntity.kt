package app.databinding.anim.entity

/** An item that names its layout type, as BaseRecyclerViewAdapterHelper reads it. */
typealias MultiItemEntity = com.chad.library.adapter.base.entity.MultiItemEntity
