package app.ads.core.types

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.ads.util.PairConsumer

/**
 * What a native-ad template draws: the texts, media view and images of one ad, its size and style, the ids of
 * the views the template bound (as extras), the binder that makes them clickable and the click listener.
 */
class FeedItem(
    val type: String,
    val title: String,
    val subtitle: String,
    val view: View,
    val limit: Int,
    val urls: List<String>?,
    val footer: String,
    val buttonText: String,
    val image: Bitmap?,
) {
    private val extras = HashMap<String, Any>()
    var flags: Int = 0
        private set
    var position: Int = 0
        private set
    var note: String = ""
        private set
    var viewProvider: PairConsumer<ViewGroup, List<View>>? = null
        private set
    var clickListener: View.OnClickListener? = null
        private set

    fun setWidth(width: Int) { flags = width }
    fun setHeight(height: Int) { position = height }
    fun setStyle(style: String) { note = style }
    fun setLayoutCallback(callback: PairConsumer<ViewGroup, List<View>>) { viewProvider = callback }
    fun setOnClickListener(listener: View.OnClickListener) { clickListener = listener }
    fun putExtra(key: String, value: Any) { extras[key] = value }
    fun getExtra(key: String): Any? = extras[key]
}
