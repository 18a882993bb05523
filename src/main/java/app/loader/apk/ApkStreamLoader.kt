/*
 * A Glide model loader that reads one entry of a zip archive as an InputStream. The zip's file
 * path comes from the model's path and the entry from its entryName. ApkLoaderFactory builds the
 * loader. buildLoadData pairs a cache key made from the model with an ApkStreamFetcher. Glide then
 * calls loadData on the fetcher and later calls cleanup. The fetcher keeps the open ZipFile and
 * stream in fields so cleanup can close them after the consumer has read the data.
 */
package app.loader.apk

import android.content.res.Resources
import app.databinding.aggregate.ConsoleLog
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.chi.lp.ByteStrings
import com.shared.text.codec.util.StringCodec
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 从zip文件内加载任意文件资源流
 *
 */
class ApkStreamLoader : ModelLoader<ApkModel, InputStream> {

    /**
     * The key wraps the model itself, so cache hits depend on ApkModel.equals and hashCode. Width,
     * height and options do not affect the result.
     */
    override fun buildLoadData(
        model: ApkModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(
            ObjectKey(model),
            ApkStreamFetcher(model)
        )
    }

    /**
     * Accepts every ApkModel with no check on its fields.
     */
    override fun handles(model: ApkModel): Boolean {
        return true
    }

    class ApkStreamFetcher(private val model: ApkModel) : DataFetcher<InputStream> {

        /**
         * Both fields stay null until loadData gets that far, and cleanup checks each one
         * separately.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        /**
         * Runs three steps in order: open the zip, look up the entry, then open the entry's
         * stream. If any step fails, it logs when logging is enabled, calls onLoadFailed and
         * returns, so onDataReady is never reached. A zip opened before a later failure stays open
         * until cleanup.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                zipFile = ZipFile(File(model.path))
            } catch (e: Exception) {
                if (ConsoleLog.LogFacade.isLoggable(ByteStrings.decode(byteArrayOf(), 221), 3)) {
                    ConsoleLog.LogFacade.error(StringCodec.decode(byteArrayOf(), 47), StringCodec.decode(byteArrayOf(), 36), e)
                }
                callback.onLoadFailed(e)
                return
            }
            val zipEntry: ZipEntry?
            try {
                zipEntry = zipFile!!.getEntry(model.entryName)
            } catch (e: Exception) {
                if (ConsoleLog.LogFacade.isLoggable(StringCodec.decode(byteArrayOf(), 222), 3)) {
                    ConsoleLog.LogFacade.error(
                        ByteStrings.decode(byteArrayOf(), 162),
                        ByteStrings.decode(byteArrayOf(), 48) + model.entryName + ByteStrings.decode(byteArrayOf(), 225),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // getEntry returns null for a name that is not in the archive. This is reported as
            // Resources.NotFoundException rather than an exception from the zip code.
            if (zipEntry == null) {
                val message = ByteStrings.decode(byteArrayOf(), 132) + model.entryName + ByteStrings.decode(byteArrayOf(), 209)
                if (ConsoleLog.LogFacade.isLoggable(StringCodec.decode(byteArrayOf(), 120), 3)) {
                    ConsoleLog.LogFacade.debugLegacy(StringCodec.decode(byteArrayOf(), 104), message)
                }
                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }
            try {
                stream = zipFile!!.getInputStream(zipEntry)
            } catch (e: Exception) {
                if (ConsoleLog.LogFacade.isLoggable(StringCodec.decode(byteArrayOf(), 110), 3)) {
                    ConsoleLog.LogFacade.error(
                        ByteStrings.decode(byteArrayOf(), 205),
                        ByteStrings.decode(byteArrayOf(), 189) + model.entryName + ByteStrings.decode(byteArrayOf(), 217),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // The stream is left open for the callback's consumer to read, and cleanup closes it.
            callback.onDataReady(stream)
        }

        /**
         * Closes the stream first and then the zip that backs it. Errors are swallowed, so cleanup
         * never throws, even after an early failure.
         */
        override fun cleanup() {
            if (stream != null) {
                try {
                    stream!!.close()
                } catch (ignored: Exception) {
                }

            }
            if (zipFile != null) {
                try {
                    zipFile!!.close()
                } catch (ignored: Exception) {
                }

            }
        }

        /**
         * Has no effect. A running loadData finishes all of its synchronous steps.
         */
        override fun cancel() {
            // Do nothing
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        /**
         * LOCAL tells Glide the bytes came from storage on the device.
         */
        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }

    }

    class ApkLoaderFactory : ModelLoaderFactory<ApkModel, InputStream> {

        /**
         * Builds a new loader on each call. The loader holds no state, so teardown has nothing to
         * release.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ApkModel, InputStream> {
            return ApkStreamLoader()
        }

        override fun teardown() {
            // Do nothing.
        }
    }

    companion object {

        @JvmField
        val TAG = ByteStrings.decode(byteArrayOf(), 70)
    }
}
