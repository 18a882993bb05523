/*
 * Hooks into the module start-up sequence but acts only when the app comes to the foreground,
 * where it registers an InitCallback with SdkManager. That callback configures the shared
 * ReaderConfig, builds a NewsChannel with credentials read from manifest metadata, publishes it as
 * a successful Resource through resultLiveData, and enables the widget receiver.
 */
package app.ui.databinding

import android.app.Application
import android.content.Context
import ads.sdk.core.SdkManager
import app.common.utils.MetaDataReader
import app.text.codec.core.internal.TextDecoder
import app.core.init.ModuleInitializer
import app.common.function.Resource
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsChannel
import app.widget.pin.WidgetPinner
import com.chi.lp.StringDecoder

class AppInitializer : ModuleInitializer {
    override fun onAppCreate(application: Application) {
    }

    override fun onAppStart(application: Application) {
    }

    override fun onAppForeground(application: Application, isForeground: Boolean) {
        // Each call with isForeground true registers a fresh callback; going to the background
        // does nothing.
        if (isForeground) SdkManager.setInitializer(InitCallback(application))
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun initWithContext(application: Application, context: Context, flag: Boolean) {
    }

    override fun getPriority(): Int {
        return 1
    }

    class InitCallback(private val application: Application) : SdkManager.Initializer {
        override fun init() {
            ReaderConfig.get().preloadEnabled = false
            ReaderConfig.get().columnCount = 1
            ReaderConfig.get().prefetchCount = 3

            val channel = NewsChannel(StringDecoder.decode(byteArrayOf(91), 237))
            val authId = MetaDataReader.readMetaData(
                application, TextDecoder.decode(byteArrayOf(), 174), ""
            )
            val authKey = MetaDataReader.readMetaData(
                application, TextDecoder.decode(byteArrayOf(), 5), ""
            )
            // A null authKey becomes an empty string, while authId is passed exactly as returned.
            channel.authCode = NewsChannel.AuthCode(authId, authKey ?: "")
            ReaderConfig.get().resultLiveData.value = Resource.success(channel)
            WidgetPinner.enableReceiver(application)
        }
    }
}
