package app.navigation.launch

import android.content.Context
import app.common.text.codec.decode.StringDecoder

/**
 * StartupLauncher
 *
 * Starts navigation with fixed, encoded route arguments.
 */
object StartupLauncher {

    /**
     * Navigates with the first route and its parameter.
     */
    fun startPrimary(context: Context) {
        navigateWithParam(
            context,
            StringDecoder.decode(
                byteArrayOf(),
                226
            ),
            StringDecoder.decode(
                byteArrayOf(),
                233
            )
        )
    }

    /**
     * Navigates with the second route and its parameter.
     */
    fun startSecondary(context: Context) {
        navigateWithParam(
            context,
            StringDecoder.decode(
                byteArrayOf(),
                140
            ),
            StringDecoder.decode(
                byteArrayOf(),
                243
            )
        )
    }

    /**
     * Navigates with the fallback route and its parameter.
     */
    fun startFallback(context: Context) {
        navigateWithParam(
            context,
            com.chi.lp.StringDecoder.decode(
                byteArrayOf(),
                130
            ),
            com.chi.lp.StringDecoder.decode(
                byteArrayOf(),
                6
            )
        )
    }
}
