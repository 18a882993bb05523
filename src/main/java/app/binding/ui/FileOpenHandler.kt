/*
 * Opens a local file in an external app. init turns the url into a filesystem path and wraps it in
 * a FileProvider content URI on Android N and later, or a file URI before that. It then starts an
 * activity with a read grant on that URI. The authority is the package name plus a decoded suffix.
 */
package app.binding.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.core.common.text.codec.TextDecoder
import app.log.LogFacade
import com.chi.lp.StringDecoder
import java.io.File

class FileOpenHandler : RouterFactory {

    private fun createFileUri(context: Context, uriString: String): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + TextDecoder.decode(byteArrayOf(), 219), File(uriString)
            )
        } else {
            val fileUri = Uri.fromFile(File(uriString))
            fileUri
        }

    override fun init(context: Context, url: String) {
        LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 128) + url)
        // Uri.toFile throws for schemes other than file, so any parse or conversion failure leaves
        // the raw url as the path; a bare path such as one with no scheme is used as given.
        var resUri: File? = null
        try {
            val uri: Uri = Uri.parse(url)
            resUri = uri.toFile()
        } catch (e: Exception) {
        }
        var parsedPath: String = url
        if (resUri != null) {
            parsedPath = resUri.absolutePath
        }
        val intent = Intent(TextDecoder.decode(byteArrayOf(), 138)).apply {
            setDataAndType(createFileUri(context, parsedPath), StringDecoder.decode(byteArrayOf(), 187))
            // Assigning flags replaces any earlier flags with the read grant, and NEW_TASK is
            // added afterwards so both stay set.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Exceptions from startActivity, or from FileProvider for a path outside its configured
        // roots, are not caught here.
        context.startActivity(intent)
    }
}
