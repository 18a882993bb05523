/*
 * Builds an ordered list of string pairs. The first string of each pair comes from a call to
 * TextDecoder.decode or StringDecoder.decode with a byte array and an integer, and the second is
 * read from the app's string resources through the given Context. Nothing is cached, so each call
 * repeats every decode and lookup and uses the caller's current resource configuration.
 */
package app.settings.info

import android.content.Context
import app.common.text.codec.strings.TextDecoder
import app.feature.ads.core.res.AdHelper
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

/**
 * Has no fields or state, so getInfoItems is the only place where work happens.
 */
object InfoItems {
    /**
     * Returns a read-only list of 32 pairs. Every resource id must exist in the Context's
     * resources, because getString throws Resources.NotFoundException for a missing id, and one
     * failure stops the whole list from being built.
     */
    fun getInfoItems(context: Context): List<Pair<String, String>> {
        // All arguments are evaluated eagerly in list order, so pair order here is the order
        // callers see. The pairs for m49 and dv0 pass identical arguments to TextDecoder.decode
        // (the same array form and 187), so callers should not assume first elements are unique.
        // The pair that uses AdHelper.StringRes.key is the only one whose id does not come from
        // R.string.
        return listOf(
            Pair( TextDecoder.decode(byteArrayOf(), 130), context.resources.getString(R.string.n70)),
            Pair( TextDecoder.decode(byteArrayOf(), 243), context.resources.getString(R.string.q64)),
            Pair( TextDecoder.decode(byteArrayOf(), 151), context.resources.getString(R.string.ihp)),
            Pair( StringDecoder.decode(byteArrayOf(), 14), context.resources.getString(R.string.v0v)),
            Pair( TextDecoder.decode(byteArrayOf(), 84), context.resources.getString(R.string.yj2)),
            Pair( StringDecoder.decode(byteArrayOf(), 52), context.resources.getString(R.string.pb5)),
            Pair( StringDecoder.decode(byteArrayOf(), 219), context.resources.getString(R.string.riz)),
            Pair( StringDecoder.decode(byteArrayOf(), 194), context.resources.getString(R.string.t4w)),
            Pair( TextDecoder.decode(byteArrayOf(), 232), context.resources.getString(R.string.u7j)),
            Pair( StringDecoder.decode(byteArrayOf(), 149), context.resources.getString(R.string.n_9)),
            Pair( StringDecoder.decode(byteArrayOf(), 146), context.resources.getString(R.string.ohk)),
            Pair( StringDecoder.decode(byteArrayOf(), 29), context.resources.getString(R.string.cud)),
            Pair( StringDecoder.decode(byteArrayOf(), 202), context.resources.getString(R.string.f56)),
            Pair( TextDecoder.decode(byteArrayOf(), 250), context.resources.getString(R.string.scc)),
            Pair( TextDecoder.decode(byteArrayOf(), 152), context.resources.getString(R.string.kae)),
            Pair( TextDecoder.decode(byteArrayOf(), 149), context.resources.getString(R.string.sid)),
            Pair( StringDecoder.decode(byteArrayOf(), 151), context.resources.getString(R.string.nk5)),
            Pair( TextDecoder.decode(byteArrayOf(), 187), context.resources.getString(R.string.m49)),
            Pair( StringDecoder.decode(byteArrayOf(), 138), context.resources.getString(R.string.hnf)),
            Pair( TextDecoder.decode(byteArrayOf(), 157), context.resources.getString(AdHelper.StringRes.key)),
            Pair( TextDecoder.decode(byteArrayOf(), 62), context.resources.getString(R.string.wf5)),
            Pair( TextDecoder.decode(byteArrayOf(), 148), context.resources.getString(R.string.gk2)),
            Pair( TextDecoder.decode(byteArrayOf(), 6), context.resources.getString(R.string.f8y)),
            Pair( TextDecoder.decode(byteArrayOf(), 24), context.resources.getString(R.string.f9e)),
            Pair( TextDecoder.decode(byteArrayOf(), 238), context.resources.getString(R.string.f0x)),
            Pair( StringDecoder.decode(byteArrayOf(), 111), context.resources.getString(R.string.n3m)),
            Pair( StringDecoder.decode(byteArrayOf(), 133), context.resources.getString(R.string.dmr)),
            Pair( TextDecoder.decode(byteArrayOf(), 65), context.resources.getString(R.string.vnh)),
            Pair( StringDecoder.decode(byteArrayOf(), 62), context.resources.getString(R.string.i4a)),
            Pair( StringDecoder.decode(byteArrayOf(), 139), context.resources.getString(R.string.yoj)),
            Pair( TextDecoder.decode(byteArrayOf(), 187), context.resources.getString(R.string.dv0)),
            Pair( StringDecoder.decode(byteArrayOf(), 87), context.resources.getString(R.string.sb5)),
        )
    }
}
