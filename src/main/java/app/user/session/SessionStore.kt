/*
 * Keeps one attribution result, a SpreadResponse, in a process-wide object and exposes it through
 * a LiveData. refreshSession first tries the JSON copy cached in MMKV, and only when that is
 * missing or unparsable asks the ad service through readSessionOnIo; it then posts the outcome on
 * the main thread. The network path writes the response back to MMKV only for two specific result
 * values. publishSession re-emits the cached copy without any network call, and MMKV and Gson are
 * created lazily on first use.
 */
package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.sdk.core.AdCore
import ads.sdk.core.SdkManager
import app.base.AppHolder
import app.log.LogFacade
import app.common.utils.MetaDataReader
import app.consent.ApiClient
import app.consent.ConsentStore
import app.network.api.model.SpreadResponse
import app.util.text.codec.impl.TextDecoder
import binding.ErrorCodeException
import com.chi.lp.StringDecoder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
sessionStore			class
└── SessionStore																			会话与归因存储中心
    ├── 001	DATA_ROOT_LAZY												存储实例缓存
    ├── 002	SESSION_CACHE_LAZY										序列化工具缓存
    ├── 003	SCOPE_LAZY													协程作用域缓存
    ├── 004	SESSION_DATA												会话的 LiveData 流
    ├── 005	VALUE_SEPARATOR														解码常量
    ├── 006	mmkv (get)                          返回存储实例
    ├── 007	gson (get)                          返回 gson
    ├── 008	sessionData (get)                   返回 sessionData
    ├── 009	currentAccount (get)                返回活跃 logger
    ├── 010	loadSession                         读取本地归因快照
    ├── 011	readSessionOnIo                     从网络读取会话
    ├── 012	refreshSession                      刷新归因会话
    ├── 013	isPremium                           判断会话结果是否匹配
    └── 014	publishSession                      发布当前会话
*/
object SessionStore {
    /** 存储实例缓存 */
    private val DATA_ROOT_LAZY: Lazy<MMKV> = lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 24)) }

    /** 序列化工具缓存 */
    private val SESSION_CACHE_LAZY: Lazy<Gson> = lazy { AppHolder.delegate.getGson() }

    /** 协程作用域缓存 */
    private val SCOPE_LAZY: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 会话的 LiveData 流 */
    private val SESSION_DATA: MutableLiveData<SpreadResponse?> = MutableLiveData<SpreadResponse?>()

    /** 解码常量 */
    private val VALUE_SEPARATOR: String = TextDecoder.decode(byteArrayOf(), 162)

    /**
     * 返回存储实例
     */
    val mmkv: MMKV get() = DATA_ROOT_LAZY.value

    /**
     * 返回 gson
     */
    private val gson: Gson get() = SESSION_CACHE_LAZY.value

    /**
     * 返回 sessionData
     */
    val sessionData: LiveData<SpreadResponse?> get() = SESSION_DATA

    /**
     * 返回活跃 logger
     */
    val currentAccount: LogFacade.TaggedLogger
        get() = LogFacade.getTaggedLogger(TextDecoder.decode(byteArrayOf(), 199))

    /**
     * 读取本地归因快照
     */
    private fun loadSession(): SpreadResponse? {
        // A missing key gives the empty default, and a null return is folded to empty too, so both
        // cases skip parsing.
        val storageKeys: String = mmkv.getString(StringDecoder.decode(byteArrayOf(), 196), "") ?: ""
        if (storageKeys.isNotEmpty()) {
            try {
                // Malformed JSON is swallowed and falls through to null, so callers treat a
                // corrupt cache the same as no cache.
                return gson.fromJson(storageKeys, SpreadResponse::class.java)
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * 从网络读取会话
     */
    private suspend fun readSessionOnIo(): SpreadResponse? = withContext(Dispatchers.Default) {
        // Any exception ends in a null result; an ErrorCodeException also hands its code to
        // ConsentStore.markShown.
        try {
            val appKey = MetaDataReader.getMetaDataOrDefault(AppHolder.getApplication(), TextDecoder.decode(byteArrayOf(), 23), "")
            var siteenceficient = SdkManager.getDeviceId()
            val siteenceficientOaid: String = SdkManager.getDeviceInfo().getOaid()
            val siteenceficientReserved: String = SdkManager.getDeviceModel()
            val siteenceficientSiteid: String
            // When the device id is empty, the model fills siteenceficientSiteid and the OAID
            // replaces siteenceficient; for example, id "", OAID "abc" and model "m1" give siteid
            // "m1" and siteenceficient "abc".
            if (siteenceficient.isEmpty()) {
                siteenceficientSiteid = siteenceficientReserved
                siteenceficient = siteenceficientOaid
            } else {
                siteenceficientSiteid = siteenceficient
            }
            // Continuing the example, the OAID "abc" is not empty, so music becomes "abc" and is
            // sent as "ABC"; with an empty OAID the model is sent instead.
            val music = if (siteenceficientOaid.isNotEmpty()) siteenceficient else siteenceficientReserved
            // Upper-casing uses Locale.ROOT so the sent values do not change with the device
            // language; osVersion carries the OAID, or null when it is empty.
            val response: SpreadResponse = ApiClient.getAdService().queryAttribution(
                app = appKey,
                model = StringDecoder.decode(byteArrayOf(), 199),
                siteenceficient = music.uppercase(Locale.ROOT),
                siteenceficientReserved = siteenceficientSiteid.uppercase(Locale.ROOT),
                osVersion = if (siteenceficientOaid.isEmpty()) null else siteenceficientOaid.uppercase(Locale.ROOT)
            )
            // 只有这两种结果会上报并写入本地缓存
            if (response.info?.result == TextDecoder.decode(byteArrayOf(), 173) ||
                response.info?.result == StringDecoder.decode(byteArrayOf(), 38)
            ) {
                // The reported value is picked by comparing the result against a further decoded
                // value.
                AdCore.report(
                    TextDecoder.decode(byteArrayOf(), 97),
                    mapOf(TextDecoder.decode(byteArrayOf(), 120) to if (response.info?.result == TextDecoder.decode(byteArrayOf(), 9)) TextDecoder.decode(byteArrayOf(), 86) else StringDecoder.decode(byteArrayOf(), 184)
                    )
                )
                // Stores the whole response as JSON in the same MMKV instance used by loadSession.
                mmkv.putString(StringDecoder.decode(byteArrayOf(), 1), gson.toJson(response))
            }
            return@withContext response
        } catch (exception: Exception) {
            if (exception is ErrorCodeException) {
                ConsentStore.markShown(exception.code)
            }
        }
        return@withContext null
    }

    /**
     * 刷新归因会话
     */
    suspend fun refreshSession(): SpreadResponse? {
        // Cache first: the network is queried only when no usable local copy exists.
        var data = loadSession()
        if (data == null) {
            val response = readSessionOnIo()
            if (response != null) {
                data = response
            }
        }
        // LiveData.value may only be set on the main thread, so the assignment is switched there
        // whatever dispatcher the caller uses; null is published too when both sources fail.
        withContext(Dispatchers.Main) {
            SESSION_DATA.value = data
        }
        return data
    }

    /**
     * 判断会话结果是否匹配
     */
    fun isPremium(sessionData: SpreadResponse?): Boolean {
        // A null session or null info gives a null result here.
        val matches: String? = sessionData?.info?.result
        return matches == TextDecoder.decode(byteArrayOf(), 185)
    }

    /**
     * 发布当前会话
     */
    fun publishSession(): Boolean {
        // Returns false without touching the LiveData when nothing is cached or the JSON fails to
        // parse.
        val data = loadSession() ?: return false
        // The value is set later on the main scope, so true is returned before observers see the
        // new data.
        SCOPE_LAZY.launch {
            SESSION_DATA.value = data
        }
        return true
    }
}
