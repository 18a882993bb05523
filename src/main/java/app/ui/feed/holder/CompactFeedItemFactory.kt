/*
 * Binds news items into a compact RecyclerView row: the factory inflates the row layout and each
 * holder fills the title, author and cover image from a NewsItem. After every bind, the holder
 * passes the item's optional callback a ViewSetState holding the root view and those three views.
 */
package app.ui.feed.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.DelegatingImageLoader
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.ViewSetState
import app.init.binding.CompactItemBinding
import app.ui.binding3.BaseBindingAdapter
import com.jcx.SharpMag.R

class CompactFeedItemFactory : BaseBindingAdapter<NewsItem>(){

    /**
     * Inflates the item layout and wraps it in a [CompactFeedItemHolder].
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder = CompactFeedItemHolder(
        layoutInflater.inflate(R.layout.prk, viewGroup, false)
    )

    inner class CompactFeedItemHolder(
        viewRoot: View
    ) : BindingViewHolder<NewsItem, CompactItemBinding>(viewRoot) {
        override fun bind(data: NewsItem) {
            binding.titleText.text = data.title
            binding.authorText.text = data.author
            // First image of the item, or an empty url when there is none
            val imgList = data.imgList
            val url = if (imgList.isNullOrEmpty()) "" else imgList[0]
            DelegatingImageLoader.instance
                .loadIntoView(binding.coverImage, url)
            // Runs after the texts are set and the image load is started; with no callback,
            // nothing is reported.
            data.callback?.accept(viewSetState())
        }

        private fun viewSetState() = lazyViewSetState

        // Built lazily on the first bind, then reused for every later item this holder binds; its
        // second list is created empty.
        private val lazyViewSetState by lazy {
            ViewSetState(
                viewRoot.rootView,
                arrayListOf(binding.titleText, binding.coverImage, binding.authorText),
                arrayListOf()
            )
        }
    }

}
