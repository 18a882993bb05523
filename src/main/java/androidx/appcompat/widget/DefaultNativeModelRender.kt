/*
 * Renders a native ad as a vertical stack: a frame for the media, then a title text, then an
 * action text. getRoot builds the stack and keeps each child, and the three overridden views hand
 * them to the base renderer, so they stay null until getRoot has run.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.core.types.AdInitListener
import app.ads.core.view.BaseNativeAdRenderer

/** The renderer of aspect-mode ads when a request names none: the ad's media, its title and its action. */
class DefaultNativeModelRender : BaseNativeAdRenderer() {
    private var media: FrameLayout? = null
    private var title: TextView? = null
    private var action: TextView? = null

    /**
     * Each call builds new views and replaces the kept ones, so the getters point at the latest
     * root.
     */
    override fun getRoot(context: Context, host: ViewGroup, item: AdInitListener): View {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        media = FrameLayout(context).also { root.addView(it) }
        title = TextView(context).also { root.addView(it) }
        action = TextView(context).also { root.addView(it) }
        return root
    }

    override val mediaContainer: ViewGroup? get() = media

    override val titleView: TextView? get() = title

    override val actionButtonView: TextView? get() = action
}
