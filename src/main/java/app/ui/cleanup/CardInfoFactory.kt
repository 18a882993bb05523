/*
 * Builds a CardInfo from a key string by matching it against three decoded keys, each paired with
 * an icon and two strings from the app's resources, and always copies the key into the result.
 */
package app.ui.cleanup

import app.base.AppHolder
import app.common.util.text.codec.TextCipher
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

object CardInfoFactory {
    fun getCardInfo(str: String): CardInfo {
        val app = AppHolder.application
        // Branches are tried in order, so the first match wins; an unmatched key gets icon 0 and
        // an empty title and summary.
        return when (str) {
            TextCipher.decode(byteArrayOf(), 240) -> CardInfo(
                R.drawable.zmy,
                app.getString(R.string.z12),
                app.getString(R.string.yq8),
                str
            )
            StringDecoder.decode(byteArrayOf(), 138) -> CardInfo(
                R.drawable.lmt,
                app.getString(R.string.qxc),
                app.getString(R.string.r58),
                str
            )
            TextCipher.decode(byteArrayOf(), 55) -> CardInfo(
                R.mipmap.hqs,
                app.getString(R.string.clm),
                app.getString(R.string.txe),
                str
            )
            else -> CardInfo(0, "", "", str)
        }
    }
}
