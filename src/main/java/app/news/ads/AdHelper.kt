package app.news.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The news widget's settings: the text at the address that the news channel's subtitle names, fetched off the
 * main thread; null when it can't be had.
 */
class AdHelper {
    suspend fun resolveCategory(subtitle: String): String? = withContext(Dispatchers.IO) {
        try {
            OkHttpClient().newCall(Request.Builder().url(subtitle).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
