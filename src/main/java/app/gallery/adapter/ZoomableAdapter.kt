/*
 * Shows MediaItems in zoom-item views, loading each URI with zooming off and the item's stored
 * scale applied; getItems and setItems read and replace the list.
 */
package app.gallery.adapter

import app.databinding2.MediaItem
import app.gallery.media.databinding.ZoomItemBinding
import app.image.loader.ImageLoader
import app.databinding.anim.AdapterHost
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jcx.SharpMag.R

class ZoomableAdapter : AdapterHost<MediaItem, BaseDataBindingHolder<ZoomItemBinding>>(R.layout.nfa) {

    override fun convert(
        holder: BaseDataBindingHolder<ZoomItemBinding>,
        item: MediaItem
    ) {
        // Tagged before the null check, so this happens even without a binding.
        holder.itemView.tag = holder.adapterPosition
        val binding = holder.dataBinding ?: return
        val photoView = binding.image
        photoView.setZoomable(false)
        ImageLoader.with(context).load(item.uri).into(photoView)
        // Each rebind reapplies the item's own scale.
        photoView.setScale(item.scale)
    }

    fun getItems(): List<MediaItem> = data

    fun setItems(items: List<MediaItem>) = setList(items)
}
