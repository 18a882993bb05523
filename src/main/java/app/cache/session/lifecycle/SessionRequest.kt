/*
 * Describes one request keyed by a placement key, carrying its lifecycle owner, source config,
 * timestamp and version as identity fields. Only those five fields drive destructuring, create,
 * equals and hashCode. The remaining mutable state (configs, params, result code, callback,
 * limits, retry counters, label) stays outside identity.
 */
package app.cache.session.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.common.text.codec.internal.TextDecoder
import app.ads.core.types.AdInitListener
import app.ads.core.view.AdViewBase as AdConfig
import com.chi.lp.StringDecoder

class SessionRequest(
    // 原始标识
    val key: String,
    // 宿主和来源
    var owner: LifecycleOwner? = null,
        var sourceConfig: AdConfig? = null,
    var timestamp: Long = 0L,
    var version: Int = 0
) {
    var cachedConfig: AdConfig? = null
    var activeConfig: AdConfig? = null
    // 附加信息
    var params: HashMap<String, String>? = null
    var resultCode: Int = 0
    var callback: AdInitListener? = null

    var pendingConfig: AdConfig? = null

    var maxRealWaitTime: Int = 0
    var maxDataLoopCount: Int = 0
    /**
     * Read-only alias of key, so it always matches the key used in equality.
     */
    val placementId: String get() = key

    var retryCount: Int = 0
    var maxRetries: Int = 0

    // 标记
    var label: String = ""

    /**
     * Creates the map on first use, then stores name and value under two fixed decoded keys rather
     * than under name itself, so each call replaces the pair written by the previous call.
     */
    fun putParam(name:String,value:String) {
        if(params==null) {
            params = hashMapOf()
        }
        params?.put(StringDecoder.decode(byteArrayOf(), 167),name)
        params?.put(TextDecoder.decode(byteArrayOf(), 32),value)
    }

    /**
     * Destructuring exposes the same five fields that equals compares, in constructor order.
     */
    operator fun component1(): String = key
    operator fun component2(): LifecycleOwner? = owner
    operator fun component3(): AdConfig? = sourceConfig
    operator fun component4(): Long = timestamp
    operator fun component5(): Int = version

    // copy 类似功能
    fun create(
        key: String = this.key,
        owner: LifecycleOwner? = this.owner,
        sourceConfig: AdConfig? = this.sourceConfig,
        timestamp: Long = this.timestamp,
        version: Int = this.version
    ): SessionRequest {
        // Only the five constructor fields are carried over; params, callback, configs, counters
        // and label start again at their defaults.
        val newRequest = SessionRequest(
            key = key,
            owner = owner,
            sourceConfig = sourceConfig,
            timestamp = timestamp,
            version = version
        )
        return newRequest
    }

    // equals 和 hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionRequest) return false
        return key == other.key &&
                owner == other.owner &&
                sourceConfig == other.sourceConfig &&
                timestamp == other.timestamp &&
                version == other.version
    }

    /**
     * Combines the fields in equals order with multiplier 31, with a null owner or config counting
     * as 0, so equal requests share a hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (sourceConfig?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + version
        return result
    }

    // toString
    override fun toString(): String {
        // Shows owner and sourceConfig only as true or false for presence, not their contents.
        return StringDecoder.decode(byteArrayOf(), 24) + key +
            StringDecoder.decode(byteArrayOf(), 204) + (owner != null) +
            StringDecoder.decode(byteArrayOf(), 19) + (sourceConfig != null) +
            TextDecoder.decode(byteArrayOf(), 217) + timestamp +
            TextDecoder.decode(byteArrayOf(), 121) + version +
            StringDecoder.decode(byteArrayOf(), 242) + label +
            StringDecoder.decode(byteArrayOf(), 72) + resultCode +
            ')'
    }
}
