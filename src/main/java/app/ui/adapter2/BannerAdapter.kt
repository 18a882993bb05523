/*
 * Turns the banner row layout into a view holder for the ContentHolder base class. The holder
 * exposes only two groups from its binding, plus the items callback the adapter was built with,
 * through overridden properties.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.main.ui.feed.databinding.BannerItemBinding
import com.jcx.SharpMag.R

class BannerAdapter(private val items: Consumer2<TaggedValue<SessionRequest>>) :
    ContentHolder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the row to RecyclerView, which attaches
        // each holder's view itself; parent is still used to resolve layout params.
        return BannerViewHolder(inflater.inflate(R.layout.bea, parent, false))
    }

    /**
     * Declared inner so the callback getter can read the enclosing adapter's items.
     */
    inner class BannerViewHolder(itemView: View) :
        ContentHolder.BindingHolder<BannerItemBinding>(itemView) {

        override val container: ViewGroup
            get() = binding.container

        override val rootGroup: ViewGroup
            get() = binding.rootLayout

        /**
         * Every holder from this adapter returns the same items instance.
         */
        override val callback: Consumer2<TaggedValue<SessionRequest>>
            get() = items

    }

}
