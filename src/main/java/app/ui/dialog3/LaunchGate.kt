/*
 * Starts activities through Launcher for a URL or package request, gated on whether AdLoader
 * already holds a cache entry for the request key. Every launch path ends in launchRequestChecked.
 * launchRequest and launchUrl adapt an AdActionType consumer into a TaggedValue callback that
 * passes on tagged.target, and the WithCallback variants fix gateEnabled to true. Results come
 * back through ResultForwarder, which calls the caller's callback and then disables a Switchable
 * host on LAUNCHED.
 */
package app.ui.dialog3

import android.content.Context
import analytics.tracking.AdLoader
import app.ads.core.types.TaggedValue
import app.activity.tracker.Switchable
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import com.chi.lp.StringDecoder
import com.talvonix.startup.Launcher

object LaunchGate {

    
    fun launchRequest(
        hostContext: Context,
        request: Launcher.LaunchRequest,
        gateEnabled: Boolean = true,
        perform: Consumer2<AdActionType>? = null
    ): Boolean {
        // A non-null wrapper is always passed, so results still flow when perform is null but are
        // dropped. Only the target of each TaggedValue reaches perform.
        return launchRequestChecked(
            hostContext,
            request,
            gateEnabled,
            Consumer2<TaggedValue<SessionRequest>> { tagged -> perform?.accept(tagged.target) }
        )
    }

    
    fun launchRequestChecked(
        hostContext: Context,
        request: Launcher.LaunchRequest,
        gateEnabled: Boolean = true,
        resultCallback: Consumer2<TaggedValue<SessionRequest>>? = null
    ): Boolean {
        // Without gateEnabled, only requests that are already cached get launched.
        if (!gateEnabled && !AdLoader.instance().hasCache(request.key)) {
            // On a gate failure, FAILED with a decoded message is reported synchronously and
            // nothing is started. The false return tells the caller no launch happened.
            resultCallback?.accept(
                TaggedValue(
                    SessionRequest(request.key),
                    AdActionType.FAILED,
                    StringDecoder.decode(byteArrayOf(), 233)
                )
            )
            return false
        }

        // The caller's callback is wrapped so that later results pass through ResultForwarder
        // before reaching it.
        Launcher.startActivity(
            hostContext,
            request,
            ResultForwarder(hostContext, resultCallback)
        )
        // true is returned as soon as startActivity returns; the launch outcome arrives later
        // through the callback.
        return true
    }

    
    /**
     * Uses the same cache check as DialogHelper.isSourceAllowed.
     */
    fun isAllowed(key: String): Boolean {
        return AdLoader.instance().hasCache(key)
    }

    
    fun launchUrl(
        hostContext: Context,
        url: String,
        gateEnabled: Boolean = true,
        perform: Consumer2<AdActionType>? = null
    ): Boolean {
        return launchRequest(
            hostContext = hostContext,
            request = Launcher.LaunchRequest(url),
            gateEnabled = gateEnabled,
            perform = perform
        )
    }

    
    fun launchPackage(
        hostContext: Context,
        packageName: String,
        gateEnabled: Boolean = true,
        resultCallback: Consumer2<TaggedValue<SessionRequest>>? = null
    ): Boolean {
        return launchRequestChecked(
            hostContext = hostContext,
            request = Launcher.LaunchRequest(packageName),
            gateEnabled = gateEnabled,
            resultCallback = resultCallback
        )
    }

    
    /**
     * Follows the same branch as DialogHelper.registerListener: loadFromCache when a callback is
     * given, loadIfNotCached otherwise.
     */
    fun setCallback(
        key: String,
        resultCallback: Consumer2<TaggedValue<SessionRequest>>? = null
    ) {
        if (resultCallback != null) {
            AdLoader.instance().loadFromCache(key, resultCallback)
        } else {
            AdLoader.instance().loadIfNotCached(key)
        }
    }

    
    fun launchPackageWithCallback(
        hostContext: Context,
        packageName: String,
        resultCallback: Consumer2<TaggedValue<SessionRequest>>? = null
    ): Boolean {
        // gateEnabled is forced true, so the cache check in launchRequestChecked never blocks this
        // launch.
        return launchPackage(
            hostContext = hostContext,
            packageName = packageName,
            gateEnabled = true,
            resultCallback = resultCallback
        )
    }

    
    fun launchUrlWithCallback(
        hostContext: Context,
        url: String,
        perform: Consumer2<AdActionType>? = null
    ): Boolean {
        return launchUrl(
            hostContext = hostContext,
            url = url,
            gateEnabled = true,
            perform = perform
        )
    }

    class ResultForwarder(
        private val hostContext: Context,
        private val next: Consumer2<TaggedValue<SessionRequest>>?
    ) : Consumer2<TaggedValue<SessionRequest>> {
        override fun accept(tagged: TaggedValue<SessionRequest>) {
            // The next callback runs before the host is disabled, so it sees the host in its prior
            // state.
            next?.accept(tagged)
            // Only LAUNCHED disables the host, and only when hostContext implements Switchable.
            // Every other target is just forwarded.
            when (tagged.target) {
                AdActionType.LAUNCHED -> {
                    (hostContext as? Switchable)?.setEnabled(false)
                }
                else -> {}
            }
        }
    }
}
