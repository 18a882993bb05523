/*
 * Shows each Span as a full-width frame that hosts an ad. Frames are built in code, and
 * FrameHolder wraps each one in a ViewGroupAdHost. On bind, either a new request goes to AdLoader
 * or the result already kept on the Span is dispatched into that host, so a Span scrolled back
 * into view is not requested again. The lifecycleOwner and the items consumer are passed into
 * every new request.
 */
package app.ui.feed.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.AdLoader
import app.ads.container.ViewGroupAdHost
import app.ads.container.forViewGroup
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.feed.cpu.bridge.Span
import com.jcx.SharpMag.R
import android.view.View
import app.ui.adapter.BaseRecyclerAdapter
import app.util.strings.StringDecoder

class CardAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val items: Consumer2<TaggedValue<SessionRequest>>
) : BaseRecyclerAdapter<Span, CardAdapter.FrameHolder>() {
    class FrameHolder(v: View) : RecyclerView.ViewHolder(v) {
        val layout: FrameLayout
        val helper: ViewGroupAdHost

        init {
            // The cast accepts only a FrameLayout root, and onCreateViewHolder always supplies
            // one.
            this.layout = v as FrameLayout
            this.helper = layout.forViewGroup()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FrameHolder {
        val layout = FrameLayout(parent.context)
        layout.setId(R.id.kg)
        // Width fills the list while height follows the content placed in the frame.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.setLayoutParams(lp)
        return FrameHolder(layout)
    }

    override fun onBindViewHolder(holder: FrameHolder, item: Span) {
        val marker = item.marker
        //该数据项还没有广告时发起请求，否则直接复用已有的
        if (marker == null) {
            val sr: SessionRequest = SessionRequest(
                item.key, lifecycleOwner, item.start
            )
            // item.start goes into the constructor and item.end into cachedConfig, so both Span
            // bounds travel with the request.
            sr.cachedConfig = item.end
            val v = AdLoader.getInstance()
                .requestAd(sr, holder.helper, items)
            // The result is stored on the Span, not on the holder, so it stays with the data when
            // holders are recycled for other positions.
            item.marker = v
        } else {
            // This targets the current holder's host, which may differ from the host the request
            // was first made with.
            marker.dispatch(holder.helper)
        }
    }

    companion object {
        @JvmField
        val fullscreen: String =
            StringDecoder.decode(byteArrayOf(), 3)
    }
}
