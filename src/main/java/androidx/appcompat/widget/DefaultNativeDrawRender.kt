package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.core.types.AdInitListener
import app.ads.core.view.BaseNativeAdRenderer

/** The renderer of draw (full-screen video) ads when a request names none: the ad's media alone. */
class DefaultNativeDrawRender : BaseNativeAdRenderer() {
    private var media: FrameLayout? = null

    override fun getRoot(context: Context, host: ViewGroup, item: AdInitListener): View {
        return FrameLayout(context).also { media = it }
    }

    override val mediaContainer: ViewGroup? get() = media
}
