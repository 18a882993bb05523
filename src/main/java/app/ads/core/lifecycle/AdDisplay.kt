package app.ads.core.lifecycle

import androidx.lifecycle.Lifecycle
import app.ads.core.ServiceLocator
import app.text.codec.impl.base.ObfuscatedHelper
import com.chi.lp.StringDecoder

object AdDisplay {

    private val lazyAd = lazy {
        ServiceLocator.get(SharePanel::class.java)
    }

    private val ad: SharePanel? get() = lazyAd.value

    val primaryId: String = ObfuscatedHelper.decode(byteArrayOf(), 148)
    val secondaryId: String = StringDecoder.decode(byteArrayOf(), 55)

    private val union = StringDecoder.decode(byteArrayOf(), 33)
    private val unionCode = ObfuscatedHelper.decode(byteArrayOf(), 214)

    // Reading these values resolves the panel once when the object is first used.
    private val risk = ad?.title
    val resolvedId: String = ad?.url ?: ""
    private val loaded = ad?.subtitle
    private val error = ad?.label

    fun display(
        primaryId: String,
        secondaryId: String,
        activityProvider: ActivityProvider?,
        containerId: Int,
        callback: ResultListener
    ) {
        ad?.share(primaryId, secondaryId, activityProvider, containerId, callback)
    }

    fun observeAndDisplay(
        lifecycle: Lifecycle,
        primaryId: String,
        secondaryId: String,
        activityProvider: ActivityProvider?,
        containerId: Int,
        callback: ResultListener
    ) {
        ResumeTrigger().observeAndRun(lifecycle, primaryId, secondaryId, activityProvider, containerId, callback)
    }
}
