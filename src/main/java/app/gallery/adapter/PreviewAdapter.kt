/*
 * Shows MediaItems as previews: convert fills each holder's binding by loading the item's URI into
 * its image view.
 */
package app.gallery.adapter

import app.databinding2.MediaItem
import app.gallery.media.databinding.PreviewItemBinding
import app.image.loader.ImageLoader
import app.databinding.anim.AdapterHost
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jcx.SharpMag.R

class PreviewAdapter : AdapterHost<MediaItem, BaseDataBindingHolder<PreviewItemBinding>>(R.layout.dsg) {
    override fun convert(
        holder: BaseDataBindingHolder<PreviewItemBinding>,
        item: MediaItem
    ) {
        // Without a data binding the holder is left unfilled and no image load is started.
        val binding = holder.dataBinding ?: return
        ImageLoader.with(context).load(item.uri).into(binding.image)
    }
}
