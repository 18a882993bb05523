/*
 * Starts a page-viewer activity for a cache key or PageRequest and reports the outcome to optional
 * listeners. Every launch path ends in launchActivity. launchByName and launchDefault pass the
 * full tagged result through. launchRequest, launchSimple and launchWithResult wrap the listener
 * so it receives only the AdActionType. The Boolean result is true when the activity was started
 * and false when the cache gate stopped it.
 */
package app.ads.banner

import android.content.Context
import analytics.tracking.AdHelper
import app.common.function.Consumer2 as AdError2
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import com.chi.lp.StringDecoder
import com.zalratec.pages.PageViewerActivity
import com.zalratec.pages.PageViewerActivity.PageRequest
import com.z.t.AdSplashActivity

/**
 * Launches activities, optionally checking the cache first.
 */
object ActivityNavigator {

    fun launchRequest(
        context: Context,
        cacheKey: String,
        checkCache: Boolean = true,
        listener: AdError2<AdActionType>? = null
    ): Boolean {
        // The cacheKey becomes the PageRequest's page id, and the listener sees only the action
        // type.
        return launchWithResult(context, PageRequest(cacheKey), checkCache, listener)
    }

    fun launchByName(
        context: Context,
        cacheKey: String,
        checkCache: Boolean = true,
        statusListener: AdError2<TaggedValue<SessionRequest>>? = null
    ): Boolean {
        return launchActivity(context, PageRequest(cacheKey), checkCache, statusListener)
    }

    fun launchActivity(
        context: Context,
        request: PageRequest,
        checkCache: Boolean = true,
        statusListener: AdError2<TaggedValue<SessionRequest>>? = null
    ): Boolean {
        // With checkCache set the page is started without looking at the cache.
        if (checkCache || AdHelper.instance.hasCache(request.pageId)) {
            // statusListener is handed on to the activity start; this method itself calls it only
            // on the not-cached branch.
            PageViewerActivity.startActivity(context, request, statusListener)
            return true
        }else{
            // Called synchronously before returning false, with the page id wrapped in a
            // SessionRequest and tagged NOT_CACHED.
            statusListener?.accept(TaggedValue(SessionRequest(request.pageId), AdActionType.NOT_CACHED, StringDecoder.decode(byteArrayOf(), 152)))
            return false
        }
    }

    fun launchDefault(
        context: Context,
        tag: String,
        listener: AdError2<TaggedValue<SessionRequest>>? = null
    ): Boolean {
        // checkCache is fixed to true, so launchActivity skips the cache lookup and this always
        // returns true.
        return launchByName(context, tag, true, listener)
    }

    fun launchSimple(
        context: Context,
        tag: String,
        listener: AdError2<AdActionType>? = null
    ): Boolean {
        // checkCache is fixed to true along the launchWithResult chain, so this always returns
        // true.
        return launchRequest(context, tag, true, listener)
    }

    fun launchWithResult(
        context: Context,
        request: PageRequest,
        checkCache: Boolean = true,
        listener: AdError2<AdActionType>? = null
    ): Boolean {
        // The lambda is built even for a null listener; notifyResult then drops the result.
        return launchActivity(context, request, checkCache) { result: TaggedValue<SessionRequest> ->
            notifyResult(listener, result)
        }
    }

    fun startActivities(context: Context, vararg activities: String) {
        // The spread copies the vararg into a new Array<String>.
        AdSplashActivity.startActivity(context, arrayOf(*activities))
    }

    fun updateListener(
        tag: String,
        listener: AdError2<TaggedValue<SessionRequest>>? = null
    ) {
        // With a listener, the load reports through it; without one, loadIfNotCached is used
        // instead.
        if (listener != null) {
            AdHelper.instance.loadFromCache(tag, listener)
        } else {
            AdHelper.instance.loadIfNotCached(tag)
        }
    }

    /**
     * This is the same AdHelper check that gates launchActivity when checkCache is false.
     */
    fun isAllowed(tag: String): Boolean {
        return AdHelper.instance.hasCache(tag)
    }

    private fun notifyResult(listener: AdError2<AdActionType>?, result: TaggedValue<SessionRequest>) {
        listener?.accept(result.target)
    }
}
