/*
 * Runs a metadata lookup as a Callable, so a key resolves only when call() runs; a null result
 * from MetaDataReader becomes defaultValue.
 */
package app.media.core

import android.content.Context
import app.base.AppHolder
import app.common.utils.MetaDataReader
import java.util.concurrent.Callable

open class StringLookupTask(
    private val context: Context = AppHolder.getApplication(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {
    override fun call(): String {
        return MetaDataReader
            .readMetaData(context, key, defaultValue)
            ?: defaultValue
    }
}
