/*
 * Routes a URL string either to an external activity or to the injected Uri consumer, and can also
 * open a URL inside a named package once that package is found installed. openUrl parses the
 * string and sends URIs whose scheme matches one of two decoded schemes straight to the consumer.
 * Otherwise it builds an intent on the stored context, and any outcome other than RESULT_OK also
 * reaches the consumer. launchInPackage checks installation on the IO dispatcher, then starts the
 * activity on the main dispatcher. Both paths read the mutable context field, which openUrl
 * overwrites whenever a context is passed.
 */
package app.binding.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.base.AppHolder
import app.core.navigation.ActivityInterceptor
import app.core.common.text.codec.TextDecoder
import app.log.LogFacade
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens URLs through an external activity and hands them to [uriConsumer]
 * when they are not opened that way.
 */
class DeepLinkHandler(private val uriConsumer: Consumer<Uri>) : ActivityInterceptor.DefaultInterceptor() {

    /**
     * With no argument, every URI that would go to the consumer is discarded.
     */
    constructor() : this(Consumer {})

    /**
     * Codes returned by openUrl; only RESULT_OK means startActivity returned without throwing.
     */
    companion object Helpers {
        const val RESULT_OK = 0
        const val RESULT_INVALID = 1
        const val RESULT_ERROR = 2
    }
    
    /**
     * Starts as the application context and is replaced whenever openUrl gets a non-null context,
     * so later calls, launchInPackage included, use the last context passed.
     */
    var context: Context? = AppHolder.instance.application

    /**
     * The getter builds a new tagged logger on each access.
     */
    val logger: LogFacade.TaggedLogger
        get() = LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 52))

    fun openUrl(url: String, context: Context? = null): Int {
        // An empty string is rejected before parsing, and the consumer is not called.
        if (url.isEmpty()) {
            return RESULT_INVALID
        }

        var targetUri: Uri

        try {
            targetUri = Uri.parse(url)
        } catch (e: Exception) {
            logger.traceRaw(StringDecoder.decode(byteArrayOf(), 197) + url)
            return RESULT_INVALID
        }

        logger.warnRaw(StringDecoder.decode(byteArrayOf(), 55) + url)

        val isCustomDeepLinkProtocol =
            targetUri.scheme.equals(StringDecoder.decode(byteArrayOf(), 26), true) ||
                    targetUri.scheme.equals(StringDecoder.decode(byteArrayOf(), 231), true)

        // Matching URIs never reach startActivity; the consumer gets them and the caller still
        // sees RESULT_INVALID.
        if (isCustomDeepLinkProtocol) {
            uriConsumer.accept(targetUri)
            return RESULT_INVALID
        }

        if (context != null) this.context = WeakReference(context).get()
        // Stays RESULT_INVALID when no context is available, so the URI falls through to the
        // consumer below.
        var openResult = RESULT_INVALID
        val currentContext = this.context
        if (currentContext != null) {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 67))
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (currentContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(TextDecoder.decode(byteArrayOf(), 247))
            intent.addCategory(TextDecoder.decode(byteArrayOf(), 164))
            intent.setData(targetUri)
            openResult = RESULT_OK
            try {
                currentContext.startActivity(intent)
            } catch (e: Exception) {
                logger.fatalRaw(StringDecoder.decode(byteArrayOf(), 59) + url)
                openResult = RESULT_ERROR
            }
        }
        // For example, no context gives 1 and a throwing startActivity gives 2, and both hand the
        // URI to the consumer, while 0 does not.
        if (openResult != RESULT_OK) {
            uriConsumer.accept(targetUri)
        }
        return openResult
    }

    /**
     * Returns false when context is null, when getPackageInfo throws, as it does for a package
     * that is not installed, or when it returns null.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager: PackageManager? = context?.packageManager
        try {
            val info = packageManager?.getPackageInfo(packageName, 0)
            return info != null
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The scheme comparison ignores case, and a URI with no scheme gives false.
     */
    fun isWebUri(uri: Uri?): Boolean =
        if (uri == null) false else uri.scheme.equals(
            StringDecoder.decode(byteArrayOf(), 200),
            true
        ) || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 33), true)

    /**
     * Returns false when the package is not installed or context is null; resultIsError becomes
     * true only after startActivity returns, so true means the activity was started.
     */
    suspend fun launchInPackage(packageName: String, url: String): Boolean {
        val availableInPM: Boolean = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }
        if (!availableInPM) {
            return false
        }
        var resultIsError = false
        // The decoded prefix is put in front of url unchanged before parsing.
        val urlFixScheme = StringDecoder.decode(byteArrayOf(), 139) + url

        val intent = Intent(TextDecoder.decode(byteArrayOf(), 133)).also { intent ->
            intent.`package` = packageName
            intent.setData(Uri.parse(urlFixScheme))
        }

        // Runs startActivity on the main dispatcher; exceptions are swallowed and leave the result
        // false.
        withContext(Dispatchers.Main) {
            context?.also {
                if (it !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    it.startActivity(intent)
                    resultIsError = true
                } catch (e: Exception) {
                }
            }
        }
        return resultIsError
    }

}
