/*
 * Binds news items into the reader row layout for a RecyclerView, in the same way as the compact
 * variant but with its own layout and binding type. Each holder fills the title, author and cover
 * image, then hands the item's optional callback one ViewSetState.
 */
package app.ui.feed.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.DelegatingImageLoader
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.ViewSetState
import app.init.binding.ReaderItemBinding
import app.ui.binding3.BaseBindingAdapter
import com.jcx.SharpMag.R

class FeedItemFactory : BaseBindingAdapter<NewsItem>(){

    /**
     * Inflates the item layout and wraps it in a [FeedItemHolder].
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder = FeedItemHolder(
        layoutInflater.inflate(R.layout.es4, viewGroup, false)
    )

    inner class FeedItemHolder(
        viewRoot: View
    ) : BindingViewHolder<NewsItem, ReaderItemBinding>(viewRoot) {
        override fun bind(data: NewsItem) {
            binding.titleText.text = data.title
            binding.authorText.text = data.author
            // First image of the item, or an empty url when there is none
            val imgList = data.imgList
            val url = if (imgList.isNullOrEmpty()) "" else imgList[0]
            DelegatingImageLoader.instance
                .loadIntoView(binding.coverImage, url)
            // The callback comes last so the texts are already set; a null callback skips
            // reporting.
            data.callback?.accept(viewSetState())
        }
        private fun viewSetState() = lazyViewSetState

        // Created once per holder on the first bind and shared by all later binds; the views are
        // listed as title, author, then cover, unlike in the compact holder.
        private val lazyViewSetState by lazy {
            ViewSetState(
                viewRoot.rootView,
                arrayListOf(binding.titleText, binding.authorText, binding.coverImage),
                arrayListOf()
            )
        }
    }

}
