/*
 * Binds each SizeOption to a list row. Both text views take the item's text size, the title gets a
 * label picked by the item's type, and a badge appears only for a selected item in the first
 * position. The child view registered in init is set up for child-click handling.
 */
package app.ui.adapter

import android.view.View
import app.databinding.anim.AdapterHost
import app.feature.databinding.StickerPackListener
import app.strings.codec.TextDecoder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class ItemAdapter : AdapterHost<SizeOption, BaseDataBindingHolder<StickerPackListener>>(R.layout.yv8) {

    init {
        addChildClickViewIds(R.id.ba1)
    }

    /**
     * Whole values are written without a fractional part.
     */
    fun formatNumber(value: Float): String {
        // 3.0f becomes 3 and back to 3.0f, so "3" is returned; 2.5f becomes 2.0f and goes to the
        // format branch, as do NaN and values beyond Int range, because toInt clamps them.
        return if (value == value.toInt().toFloat()) {
            value.toInt().toString()
        } else {
            String.format(StringDecoder.decode(byteArrayOf(), 50), value)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<StickerPackListener>, item: SizeOption) {
        val binding = holder.dataBinding ?: return
        
        binding.titleView.textSize = item.textSize

        // Types 0 to 4 each have their own label, and any other type falls back to the else label.
        val unitText = when (item.type) {
            0 -> StringDecoder.decode(byteArrayOf(), 82)
            1 -> StringDecoder.decode(byteArrayOf(), 143)
            2 -> StringDecoder.decode(byteArrayOf(), 207)
            3 -> TextDecoder.decode(byteArrayOf(), 16)
            4 -> StringDecoder.decode(byteArrayOf(), 72)
            else -> TextDecoder.decode(byteArrayOf(), 242)
        }
        binding.titleView.text = unitText + StringDecoder.decode(byteArrayOf(), 151)
        
        binding.subtitleView.textSize = item.textSize

        // Both non-badge cases set GONE explicitly so a recycled holder does not keep a badge from
        // an earlier item.
        if (item.isSelected) {
            if (holder.adapterPosition == 0) {
                binding.badgeView.visibility = View.VISIBLE
            } else {
                binding.badgeView.visibility = View.GONE
            }
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<StickerPackListener> {
        return BaseDataBindingHolder(view)
    }
}
