package app.ad.splash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.core.types.AdInitListener
import app.ads.core.view.BaseNativeAdRenderer

/** The template the ad dialog (PromptDialog) has its native ad drawn with: the ad's own view in a plain frame. */
class SplashAdView : BaseNativeAdRenderer() {

    private var frame: FrameLayout? = null

    override fun getRoot(context: Context, host: ViewGroup, item: AdInitListener): View =
        FrameLayout(context).also { frame = it }

    override val mediaContainer: ViewGroup?
        get() = frame
}
