/*
 * Keeps one process-wide map of string parameters and an optional ParamsProvider listener. Callers
 * get the single instance from getInstance, then chain replaceParams, addParams or addParam, each
 * of which changes that same map and returns the builder.
 */
package app.image.tracking

import androidx.collection.ArrayMap
import com.chi.lp.StringDecoder

class ParamsBuilder private constructor() {

    private val params: MutableMap<String, String> = ArrayMap()
    private var listener: ParamsProvider? = null

    fun setParamsListener(listener: ParamsProvider) {
        this.listener = listener
    }

    fun getParamsListener(): ParamsProvider? = listener

    /**
     * Clears the map first, so keys missing from newParams are dropped rather than kept.
     */
    fun replaceParams(newParams: Map<String, String>): ParamsBuilder {
        params.clear()
        params.putAll(newParams)
        return this
    }

    /**
     * Returns the backing map itself, so later additions show through an earlier result.
     */
    fun getParams(): Map<String, String> = params

    fun addParams(additionalParams: Map<String, String>): ParamsBuilder {
        params.putAll(additionalParams)
        return this
    }

    fun addParam(key: String, value: String): ParamsBuilder {
        params[key] = value
        return this
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one
         * instance.
         */
        private val instanceLazy: Lazy<ParamsBuilder> = lazy { ParamsBuilder() }

        @JvmField
        val paramTag: String = StringDecoder.decode(byteArrayOf(), 96)

        @JvmStatic
        fun getInstance(): ParamsBuilder = instanceLazy.value
    }
}
