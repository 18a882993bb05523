/*
 * Shows an ad entry in a feed list and lets the user dismiss it. AdHelper inflates the row and
 * wraps it in an AdViewHolder, whose bind either hides every view or fills them from the NewsItem.
 * The close button sets the item's close flag and asks the adapter to redraw that row, so the next
 * bind takes the hidden branch. The flag lives on the item, so a dismissed ad stays hidden when
 * its holder is recycled.
 */
package app.ui.feed.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.DelegatingImageLoader
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.ViewSetState
import app.ui.adapter2.AdItemBinding
import app.ui.binding3.BaseBindingAdapter
import app.util.text.TextDecoder
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class AdHelper : BaseBindingAdapter<NewsItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val itemView =
            inflater.inflate(R.layout.alo, parent, false)
        return AdViewHolder(itemView)
    }


    inner class AdViewHolder(itemView: View) : BindingViewHolder<NewsItem, AdItemBinding>(itemView) {

        // Views handed to the item's callback; the second list holds the title only
        private val viewSetState by lazy {
            ViewSetState(itemView.rootView,
                arrayListOf<View>(binding.hotWord,
                    binding.hotImage,
                    binding.brandText,
                    binding.logoImage,
                    binding.fullscreen),
                arrayListOf<View>(binding.title)
            )
        }
        override fun bind(item: NewsItem) {
            // A closed item hides every view and skips image loading and the callback.
            if (item.close) {
                binding.hotWord.visibility = View.GONE
                binding.hotImage.visibility = View.GONE
                binding.loading.visibility = View.GONE
                binding.brandText.visibility = View.GONE
                binding.title.visibility = View.GONE
                binding.logoImage.visibility = View.GONE
                binding.fullscreen.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
            } else {
                // Holders are reused, so every view is reset to visible; a holder that last showed
                // a closed item would otherwise stay blank.
                binding.hotWord.visibility = View.VISIBLE
                binding.hotImage.visibility = View.VISIBLE
                binding.loading.visibility = View.VISIBLE
                binding.brandText.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
                binding.logoImage.visibility = View.VISIBLE
                binding.fullscreen.visibility = View.VISIBLE
                binding.closeButton.visibility = View.VISIBLE

                // Overrides the VISIBLE set above: the hot word shows only for a non-empty title.
                if (!item.title.isNullOrEmpty()) {
                    binding.hotWord.visibility = View.VISIBLE
                    binding.hotWord.text = item.title
                } else {
                    binding.hotWord.visibility = View.GONE
                }

                // Only the first image is used; a null or empty list passes "" to the loader.
                val url = if (item.imgList.isNullOrEmpty()) "" else item.imgList!!.get(0)
                DelegatingImageLoader.instance.loadIntoView(binding.hotImage, url)
                // A null brand name falls back to a decoded default label.
                binding.brandText.text = item.brandName ?: StringDecoder.decode(byteArrayOf(), 112)
                binding.fullscreen.text =
                    if (item.needDownload) StringDecoder.decode(byteArrayOf(), 100) else TextDecoder.decode(byteArrayOf(), 97)
                DelegatingImageLoader.instance.loadIntoView(binding.logoImage, item.logoUrl ?: "")
                // The lazy ViewSetState is built on the first open bind and reused for later items
                // in this holder.
                item.callback?.accept(viewSetState)
            }
        }

        init {
            binding.closeButton.setOnClickListener {
                // The position is read at click time, so it matches the row's current place in the
                // list.
                val position: Int = layoutPosition
                val item = this@AdHelper.adapter.items.get(position) as NewsItem
                item.close = true
                // The rebind this triggers sees close == true and collapses the row.
                this@AdHelper.adapter.notifyItemChanged(position)
            }
        }
    }
}
