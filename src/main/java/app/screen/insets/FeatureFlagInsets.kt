/*
 * Visible only when the package manager reports a named system feature; the rect comes from the
 * base class.
 */
package app.screen.insets

import android.content.Context
import app.strings.StringDecoder

class FeatureFlagInsets : BaseScreenInsets() {

    override fun isVisible(context: Context) = context.packageManager.hasSystemFeature(StringDecoder.decode(byteArrayOf(), 90))
}
