/*
 * Shows a mixed list where type 0 rows show an IconTextItem's icon and label. Type 1 rows hand
 * their container to BlinkViewAttacher with argument 0.
 */
package app.ui.selector.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.feature.service.BlinkViewAttacher
import app.databinding.anim.BaseMultiItemQuickAdapter
import app.databinding.anim.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jcx.SharpMag.R

class MultiTypeItemAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * Maps each view type to its layout; only types 0 and 1 are registered.
     */
    init {
        addItemType(0, R.layout.s14)
        addItemType(1, R.layout.vgs)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Holders are kept out of recycling, so each row keeps its own views and attached content.
        holder.setIsRecyclable(false)
        val itemView = holder.itemView

        when (item.itemType) {
            0 -> {
                // A type 0 item of any other class is left unbound.
                if (item is IconTextItem) {
                    val icon = holder.getViewOrNull<ImageView>(R.id.lo3)
                    val title = holder.getViewOrNull<TextView>(R.id.title)

                    // getViewOrNull lets a layout without this id skip the step instead of
                    // failing.
                    icon?.setImageResource(item.iconRes)

                    title?.text = item.text
                }
            }

            1 -> {
                val semosAdContainer = holder.getView<ViewGroup>(R.id.wm7)

                BlinkViewAttacher.instance.attachTo(semosAdContainer, 0)
            }
        }
    }
}
