package app.databinding.anim

import com.chad.library.adapter.base.BaseQuickAdapter

/** The list adapter base the screens name: BaseRecyclerViewAdapterHelper's quick adapter. */
typealias AdapterHost<T, VH> = BaseQuickAdapter<T, VH>

/** BaseRecyclerViewAdapterHelper's adapter with one layout per item type. */
typealias BaseMultiItemQuickAdapter<T, VH> = com.chad.library.adapter.base.BaseMultiItemQuickAdapter<T, VH>
