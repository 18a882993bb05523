/*
 * Binds a NewsItem into a card showing a title, an author and up to three images. CardViewHolder
 * fills in the text, shows the image area only when the list has entries, and loads the images
 * through DelegatingImageLoader. Once binding is done, it hands the item's callback a lazily built
 * ViewSetState holding the title, author and image views.
 */
package app.ui.feed.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.DelegatingImageLoader
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.ViewSetState
import app.ui.adapter2.Session
import app.ui.binding3.BaseBindingAdapter
import com.jcx.SharpMag.R

class CardItemDelegate : BaseBindingAdapter<NewsItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.tka, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(v: View) : BindingViewHolder<NewsItem, Session>(v) {
        override fun bind(item: NewsItem) {
            binding.title.setText(item.title)
            binding.cancelable.setText(item.author)
            val images: List<String>? = item.imgList
            // A null list and an empty list both hide the image area, and the image views inside
            // it are left as they were.
            if (images == null || images.isEmpty()) {
                binding.message.setVisibility(View.GONE)
            } else {
                binding.message.setVisibility(View.VISIBLE)
                DelegatingImageLoader.instance
                    .loadIntoView(binding.fullscreen, images.get(0))
                // When there are fewer than two or three URLs, an empty string is passed, so the
                // loader is still called for every slot; a one-URL list loads slots two and three
                // with empty strings.
                DelegatingImageLoader.instance
                    .loadIntoView(binding.persistent, images.getOrElse(1) { "" })
                DelegatingImageLoader.instance
                    .loadIntoView(binding.loading, images.getOrElse(2) { "" })
            }

            //只有完成绑定再执行这个
            item.callback?.accept(getViews())
        }

        //标题、作者和图片区域，首次使用时才创建
        private val viewHolder: Lazy<ViewSetState> =
            lazy {
                // Built once per holder from its root view, so the callback receives this same
                // instance on every later bind, including after recycling.
                ViewSetState(
                    v.getRootView(),
                    arrayListOf<View>(binding.title, binding.cancelable, binding.message),
                    ArrayList()
                )
            }

        private fun getViews(): ViewSetState {
            return viewHolder.value
        }
    }
}
