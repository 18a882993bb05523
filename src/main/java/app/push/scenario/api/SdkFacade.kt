package app.push.scenario.api

import android.content.Context
import app.util.text.ObfuscatedHelper
import com.chi.lp.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Public SDK contract for scenario integrations.
 */
interface SdkFacade {

    fun init(context: Context)

    fun isInitialized(): Boolean

    fun start(context: Context)

    fun getDiagnostics(): Any

    companion object {
        @get:JvmName("getInstanceLazy")
        private val instance: AppSdk by lazy { ScenarioRegistryAccess.getInstance() }

        @JvmStatic
        fun getInstance(): AppSdk = instance

        val TAG: String = ObfuscatedHelper.decode(byteArrayOf(), 96)
        val logTag: String = StringDecoder.decode(byteArrayOf(), 56)

        /**
         * Has no effect.
         */
        @JvmStatic
        fun doNothing() { }
    }
}
