/*
 * Shows a news item's title, description and author in a list row, then passes that row's views to
 * the item's callback when it has one. Each holder builds its ViewSetState once and reuses it for
 * every item bound later.
 */
package app.ui.feed.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.ViewSetState
import app.init.binding.ListItemBinding
import app.ui.binding3.BaseBindingAdapter

import com.jcx.SharpMag.R

class TextItemAdapter : BaseBindingAdapter<NewsItem>() {

    inner class TextItemViewHolder(view: View) :
        BindingViewHolder<NewsItem, ListItemBinding>(view) {

        /**
         * Built on first access, then reused, so every callback on this holder gets the same
         * object; the second list stays empty.
         */
        private val viewsLazy: ViewSetState by lazy {
            val list = arrayListOf<View>(binding.title, binding.fullscreen, binding.cancelable)
            ViewSetState(view.rootView, list, ArrayList())
        }

        override fun bind(item: NewsItem) {
            binding.title.text = item.title
            binding.fullscreen.text = item.desc
            binding.cancelable.text = item.author

            // With a null callback the row is only filled in and no ViewSetState is created.
            item.callback?.accept(viewState())
        }

        private fun viewState(): ViewSetState {
            return viewsLazy
        }
    }

    /**
     * Passing false leaves attaching the row to RecyclerView; parent only supplies layout params.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return TextItemViewHolder(inflater.inflate(R.layout.ix6, parent, false))
    }

}
