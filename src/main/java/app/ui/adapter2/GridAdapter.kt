/*
 * Inflates the grid cell layout and exposes the same seven view slots as the card holder, drawn
 * from GridItemBinding, along with the adapter's items callback. ContentHolder.BindingHolder sees
 * the cell only through these overridden getters. A layout change needs the binding field names
 * here to follow it.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.main.ui.feed.databinding.GridItemBinding
import com.jcx.SharpMag.R

class GridAdapter(private val items: Consumer2<TaggedValue<SessionRequest>>) :
    ContentHolder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // false keeps the inflater from attaching the view, since RecyclerView adds holder views
        // to the parent on its own.
        return GridViewHolder(inflater.inflate(R.layout.kr1, parent, false))
    }

    /**
     * Must stay inner: the callback getter depends on the enclosing adapter instance.
     */
    inner class GridViewHolder(itemView: View) :
        ContentHolder.BindingHolder<GridItemBinding>(itemView) {

        override val container: ViewGroup
            get() = binding.container

        override val rootGroup: ViewGroup
            get() = binding.rootLayout

        /**
         * Subtitle, name, preview, footer and action each come straight from the binding's
         * like-named views.
         */
        override val subtitleView: TextView
            get() = binding.subtitleText

        override val nameView: TextView
            get() = binding.nameText

        override val previewView: ImageView
            get() = binding.previewImage

        override val footerView: View
            get() = binding.footer

        override val actionView: View
            get() = binding.action

        /**
         * Returns the constructor's items, one instance for all cells.
         */
        override val callback: Consumer2<TaggedValue<SessionRequest>>
            get() = items

    }

}
