package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.core.types.AdInitListener
import app.ads.core.view.BaseNativeAdRenderer

/** The template a full-page ad (PageViewerActivity, AdLaunchActivity, AdSplashActivity) is drawn with: the ad's own view filling a frame. */
class FullNativeRender : BaseNativeAdRenderer() {

    private var frame: FrameLayout? = null

    override fun getRoot(context: Context, host: ViewGroup, item: AdInitListener): View =
        FrameLayout(context).also { frame = it }

    override val mediaContainer: ViewGroup?
        get() = frame
}
