/*
 * Downloads text over the network and keeps text in per-name cache files, all on the IO
 * dispatcher. getToken fetches a URL's body as a string, checkCredentials writes content to a
 * name's file, and refreshToken reads that file back.
 */
package app.ads.cpu.repository

import android.content.Context
import app.base.codec.strings.StringCodec
import app.image.widget.ReaderConfig
import app.keyboard.AppContext
import app.keyboard.DigestHelper
import app.keyboard.FileUtils
import app.keyboard.TextFileHelper
import app.net.api2.DownloadApi
import app.net.api2.NetworkClient
import app.net.service.AccountService
import com.chi.lp.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 进行本地缓存
 */
class AdReport : AccountService {
    /**
     * One shared instance, created on the first getInstance call.
     */
    companion object AdHelper {
        private val instanceLazy = lazy { AdReport() }
        @JvmStatic
        fun getInstance(): AdReport = instance()
        private fun instance(): AdReport = instanceLazy.value
        @JvmField
        val label: String = StringCodec.decode(byteArrayOf(), 185)
    }


    private fun getCacheDir(context: Context) = File(FileUtils.getCacheDirectory(context), StringDecoder.decode(byteArrayOf(), 183))
    private fun getCacheFile(name: String): File {
        // Hashing the name gives a usable file name for any string; equal names share one file.
        val fileName = DigestHelper.digestHex(name)
        return File(getCacheDir(AppContext.context), fileName)
    }
    /**
     * Built on first use of store with the key current then; later key changes are not picked up.
     */
    private val storeLazy = lazy { NetworkClient.createServiceCustom( ReaderConfig.getInstance().currentKey, DownloadApi::class.java)
    }

    private val store by storeLazy

    override suspend fun getToken(url: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val file = store.fetchBody( url).await()
                file.string()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    override suspend fun refreshToken(name: String): String {
        return withContext(Dispatchers.IO) {
            val file = getCacheFile(name)
            // A null read result becomes an empty string.
            TextFileHelper.readFile(file.path) ?: ""
        }
    }

    override suspend fun checkCredentials(name: String, content: String?): Boolean {
        return withContext(Dispatchers.IO) {
            var success = false
            // Null or empty content writes nothing and returns false.
            if (!content.isNullOrEmpty()) {
                val file = getCacheFile(name)
                success = TextFileHelper.writeFile(file.path, content)
            }
            success
        }
    }

}
