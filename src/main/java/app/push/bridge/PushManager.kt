/*
 * Sets up the JPush push and scenario SDKs once per process and reports their state through
 * SdkFacade. The initialized flag is shared by init, isInitialized and getDiagnostics, and init
 * sets it before any SDK call, so later or concurrent callers return at once. start turns off the
 * collection authorization that init turns on.
 */
package app.push.bridge

import android.content.Context
import app.push.scenario.api.FlagSetting
import app.push.scenario.api.SdkFacade
import app.push.scenario.api.SdkLogger
import app.push.scenario.api.SdkState
import app.util.text.StringCipher
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object PushManager : SdkFacade {
    val logTag =
        StringCipher.decode(byteArrayOf(), 119)
    @JvmStatic
    val sdkName =
        StringCipher.decode(byteArrayOf(), 235)
    private val initialized = AtomicBoolean(false)

    override fun init(context: Context) {
        if (isInitialized()) {
            return
        }

        // compareAndSet lets only one thread through even if two pass the check above together,
        // and the flag stays true if an SDK call below throws, so init is never retried.
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        JPushInterface.setDebugMode(SdkState.isDebugEnabled)
        JScenarios.setCallBack(context, ScenarioCallback())
        JScenarios.init(context)
        JCollectionAuth.setAuth(context, true)

        val logger = SdkLogger.instance
        logger.logInfo(
            logTag,
            StringDecoder.decode(byteArrayOf(), 212)
        )
        val registrationId = JPushInterface.getRegistrationID(context)
        logger.logInfo(
            logTag,
            StringDecoder.decode(byteArrayOf(), 48) + registrationId
        )
    }

    override fun isInitialized(): Boolean {
        return initialized.get()
    }

    override fun start(context: Context) {
        JCollectionAuth.setAuth(context, false)
        SdkLogger.instance.logInfo(
            logTag,
            StringCipher.decode(byteArrayOf(), 37)
        )
    }

    override fun getDiagnostics(): Any {
        if (!isInitialized()) {
            return FlagSetting(sdkName, false, "")
        }
        // The registration ID is read with SdkState.appContext rather than with the context given
        // to init.
        return FlagSetting(sdkName, isInitialized(), JPushInterface.getRegistrationID(SdkState.appContext))
    }

    @JvmStatic
    fun reset() {
        // No-op.
    }
}
