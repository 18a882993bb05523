/*
 * Resolves one fixed metadata key and falls back to the given default.
 */
package app.media.core

import android.content.Context
import app.codec.TextDecoder

class DefaultLookupTask(context: Context,defaultValue:String = "") : StringLookupTask(context,
    TextDecoder.decode(byteArrayOf(), 233), defaultValue) {

}
