/*
 * Sets up app logging through xlog in the main process only, by building an XlogLogger, opening
 * its appender through init and registering it with LogManager. When onAppCreate runs, it writes
 * one message through StoredValue.logMessage and then closes the xlog appender; the other
 * callbacks are empty.
 */
package app.log.init

import android.app.Application
import android.content.Context
import app.core.init.InitPriorities
import app.core.init.ModuleInitializer
import app.image.logging.LogManager
import app.image.logging.logMessage
import app.keyboard.StoredValue
import com.chi.lp.StringDecoder
import com.tencent.mars.xlog.Log
import support.strings.codec.core.runtime.StringCodec

class AppLogInitializer : ModuleInitializer {
    override fun getPriority(): Int = InitPriorities.LOG.value

    override fun onAppStart(application: Application) {
    }

    override fun initWithContext(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return

        // Because apply runs init before setValue, LogManager gets the logger only after its
        // appender is open.
        LogManager.getInstance().setValue(XlogLogger().apply { init() })
    }

    override fun onAppForeground(application: Application, isMainProcess: Boolean) {
    }

    override fun onAppCreate(application: Application) {
        StoredValue.logMessage(
            StringDecoder.decode(byteArrayOf(), 61),
            StringDecoder.decode(byteArrayOf(), 55)
        )
        // Closing comes after the message above, so that message is sent before the appender
        // shuts.
        Log.appenderClose()
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    companion object {
        @JvmField
        val NAME: String = StringCodec.decode(byteArrayOf(), 223)
    }
}
