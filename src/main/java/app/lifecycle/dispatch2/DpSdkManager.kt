/*
 * Sets up the content SDK once per call, allowing at most three calls. initialize first tries to
 * turn the passed config string into settings and hand them to a method found by reflection. If
 * that works, it starts DPSdk with a fixed name; otherwise it starts DPSdk with whichever of two
 * bundled asset names exists. InitResultListener later posts the SDK's init result into
 * initStatus, which callers read through getInitStatus.
 */
package app.lifecycle.dispatch2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.image.logging.logInfo
import app.image.logging.logWarn
import app.image.widget.ReaderConfig
import app.keyboard.AppContext
import app.support.text.codec.impl.TextDecoder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.proguard.al.c
import com.bytedance.sdk.dp.proguard.by.q
import com.bytedance.sdk.dp.proguard.k.f
import com.bytedance.sdk.dp.proguard.r.b
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import news.feed.store.TokenStore

object DpSdkManager {

    val TAG = StringDecoder.decode(byteArrayOf(), 109)
    /**
     * Written only by InitResultListener after the SDK reports init, and handed out as the mutable
     * instance.
     */
    private val initStatus = MutableLiveData<Boolean>()
    /**
     * 2 xor 2 is 0, so calls with old values 0, 1 and 2 proceed and the fourth call onward returns
     * early.
     */
    private val initAttempts = AtomicInteger(2 xor 2)

    /**
     * Passes the settings to a method looked up via reflection.
     */
    private fun invokeReflectiveSetup(callback: c) {
        val clazzName = StringDecoder.decode(byteArrayOf(), 51)
        val methodName = StringDecoder.decode(byteArrayOf(), 62)
        // A missing class or method throws here and is caught by tryInitialize, which then reports
        // false.
        val clazz = Class.forName(clazzName)
        // The method must be declared on that class itself and take exactly one c parameter.
        val method = clazz.getDeclaredMethod(methodName, c::class.java)
        method.isAccessible = true
        method.invoke(clazz, callback)
    }

    /**
     * Returns the root asset whose name equals the joined parts, or null.
     */
    private fun findMatchingAsset(vararg nameParts: String): String? {
        try {
            // Parts are concatenated with no separator, e.g. "ab" and "c" give "abc".
            val targetName = nameParts.joinToString("") { it }
            // Lists only the root of the assets folder; a null listing skips the loop and returns
            // null.
            val files = AppContext.context.assets.list("")
            files?.forEach { file ->
                if (file == targetName) {
                    return file
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Converts the raw string into settings; null when it is empty.
     */
    private fun parseSettings(raw: String?): c? {
        // Null or empty input logs and yields null, so tryInitialize returns false without
        // touching reflection.
        if (raw.isNullOrEmpty()) {
            TokenStore.logInfo(StringDecoder.decode(byteArrayOf(), 45), TextDecoder.decode(byteArrayOf(), 121))
            return null
        }

        // Failures in either conversion step propagate to tryInitialize's catch.
        val decoded = q.a(raw)
        return b.a(decoded)
    }

    // Returns true when the given settings could be parsed and applied.
    private fun tryInitialize(raw: String?): Boolean {
        // Catching Throwable turns any parse or reflection failure into false, so initialize falls
        // back to the asset path.
        try {
            val settings = parseSettings(raw)
            if (settings != null) {
                invokeReflectiveSetup(settings)
                return true
            } else {
                TokenStore.logInfo(StringDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 87))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return false
    }

    private fun resolveAssetName(): String {
        // The second candidate is tried only when this one yields null or an empty name.
        var result = findMatchingAsset(
            TextDecoder.decode(byteArrayOf(), 130),
            TextDecoder.decode(byteArrayOf(), 33),
            StringDecoder.decode(byteArrayOf(), 23),
            TextDecoder.decode(byteArrayOf(), 114),
            TextDecoder.decode(byteArrayOf(), 154)
        )

        if (result.isNullOrEmpty()) {
            // Fall back to a second candidate asset name
            result = findMatchingAsset(
                StringDecoder.decode(byteArrayOf(), 160),
                TextDecoder.decode(byteArrayOf(), 23),
                TextDecoder.decode(byteArrayOf(), 168),
                StringDecoder.decode(byteArrayOf(), 95),
                StringDecoder.decode(byteArrayOf(), 176),
                TextDecoder.decode(byteArrayOf(), 219),
                StringDecoder.decode(byteArrayOf(), 181)
            )
        }
        // Empty when neither asset exists; initialize still passes it to DPSdk.init.
        return result ?: ""
    }

    fun initialize(context: Context, configContent: String?) {
        TokenStore.logInfo(TextDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 150) + configContent)

        // The old value is compared, and blocked calls still increment the counter that the
        // warning logs.
        if (initAttempts.getAndIncrement() >= 3) {
            TokenStore.logWarn(TextDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 188) + initAttempts.get() + TextDecoder.decode(byteArrayOf(), 239))
            return
        }

        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(InitResultListener)
            .build()

        // Runs before DPSdk.init, so any reflective setup is applied before the SDK starts.
        val configLoaded = tryInitialize(configContent)

        if (configLoaded) {
            DPSdk.init(context, TextDecoder.decode(byteArrayOf(), 39), config)
        } else {
            // Fallback to default asset
            val assetName = resolveAssetName()
            TokenStore.logInfo(TextDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 140) + assetName)
            DPSdk.init(context, assetName, config)
        }
        
        // Read after init is requested; its d field is logged together with whether the config
        // path succeeded.
        val sdkInfo = f.a
        TokenStore.logInfo(StringDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 36) + configLoaded + TextDecoder.decode(byteArrayOf(), 222) + sdkInfo.d)
    }

    /**
     * Joins the current name and extra with a separator only when both are non-empty. For example,
     * name "x" with extra null returns "x", and a null name returns null even if extra is set.
     */
    fun composeWithCurrent(extra: String? = null): String? {
        val currentChannel = ReaderConfig.get().getCurrentResult()
        val currentName = currentChannel?.name
        return when {
            !currentName.isNullOrEmpty() && !extra.isNullOrEmpty() -> {
                currentName + StringDecoder.decode(byteArrayOf(), 4) + extra
            }
            else -> currentName
        }
    }

    fun getInitStatus(): MutableLiveData<Boolean> = initStatus
}
