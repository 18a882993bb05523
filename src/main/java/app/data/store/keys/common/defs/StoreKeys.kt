package app.data.store.keys.common.defs

/** Store keys of the counters the debug panel shows beside the remote config's limits. */
object StoreKeys {
    @JvmStatic
    fun statusCountKey(): String = "status_count"

    @JvmStatic
    fun retryCountKey(): String = "retry_count"

    @JvmStatic
    fun counterCountKey(): String = "counter_count"

    @JvmStatic
    fun counterStoreKey(): String = "counter_store"

    @JvmStatic
    fun labelCountKey(): String = "label_count"

    @JvmStatic
    fun detailCountKey(): String = "detail_count"
}
