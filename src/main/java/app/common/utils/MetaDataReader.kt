/*
 * Reads values from the app's manifest meta-data and remembers each value it finds, so later
 * lookups of that key skip the package manager. A missing key, a missing meta-data bundle or a
 * failed lookup returns the caller's default, and that default is not cached.
 */
package app.common.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {
    private val cache = HashMap<String, String>(8)

    fun getMetaDataOrDefault(context: Context, key: String, defaultValue: String = ""): String =
        readMetaData(context, key, defaultValue) ?: defaultValue

    fun readMetaData(context: Context, key: String, defaultValue: String?): String? {
        getCached(key)?.let { return it }

        try {
            val appInfo = context.packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val bundle = appInfo.metaData
            if (bundle != null) {
                // Non-string entries such as integers or booleans are converted with toString, so
                // an integer entry of 5 comes back as "5".
                val metaData = bundle.get(key)?.toString()
                metaData?.let {
                    cache[key] = it
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }

    private fun getCached(key: String): String? = cache[key]
}
