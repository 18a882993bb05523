/*
 * Binds each SelectionStyle as a round swatch whose background is rebuilt on every bind. The fill
 * comes from the item unless the row's index equals selectedPosition, and a white outline appears
 * when the item's own selected flag is set. Bottom spacing also depends on the row index.
 * setSelectedPosition stores the index and rebinds all rows, so the old and new rows repaint.
 */
package app.ui.selector.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.binding.feature.core.util.DensityUtil
import app.ui.selector.binding.ItemBinding2
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jcx.SharpMag.R
import app.databinding.anim.AdapterHost

/**
 * 布局按钮适配器
 */
class BindingSelectAdapter : AdapterHost<SelectionStyle, BaseDataBindingHolder<ItemBinding2>>(
    R.layout.k9m) {

    /**
     * Starts at -1, which no bound row index matches, so every row starts filled.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<ItemBinding2>, item: SelectionStyle) {

        // When the holder has no binding, nothing is changed for this row.
        holder.dataBinding?.let { dataBinding ->
            val position = holder.adapterPosition

            // 创建动态背景
            val background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadius = 999f
                // 选中项不填充颜色
                setColor(
                    if (selectedPosition == position)
                        Color.TRANSPARENT  // 选中状态
                    else
                        item.fillColor  // 默认状态
                )
                // The outline follows item.selected, not selectedPosition. Its width is 1 pixel,
                // not 1 dp.
                setStroke(1, if (item.selected) Color.WHITE else Color.TRANSPARENT) // 条件描边
            }

            dataBinding.container.background = background

            // This cast throws if the container's layout params are not margin params.
            val layoutParams = dataBinding.container.layoutParams as ViewGroup.MarginLayoutParams

            // 根据位置设置底部 margin
            when (position) {
                // Rows at index 3 and 5 get a 29dp gap below them; every other row gets 8dp,
                // converted to pixels.
                3, 5 -> {
                    layoutParams.bottomMargin = DensityUtil.instance.dpToPx(29f)
                }
                 else -> {
                    layoutParams.bottomMargin = DensityUtil.instance.dpToPx(8f)
                }
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // This rebinds every row, because the previously selected row must also get its fill back.
        notifyDataSetChanged()
    }
}
