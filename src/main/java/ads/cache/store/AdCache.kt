/*
 * Keeps a per-location pool of ad view holders and decides which placements still need a preload
 * session. Holders are added and removed by key, and before counting, invalid holders are closed
 * and dropped. getTotalCount adds one for a provider the bridge reports ready to the number of
 * pooled holders that are not visible, and isCached treats any total above zero as cached.
 * getAllEntries and resolveEntry read rows from the Tracking settings table and wrap uncached rows
 * in SessionController objects. createEntry prefers a fresh holder built from the bridge's ready
 * parameters and otherwise falls back to a pooled one.
 */
package ads.cache.store

import app.sync.data.update.ViewGroupCleaner
import ads.banner.cache.AdViewHolder
import app.ad.session.Ad as PreloadSession
import app.ads.mediation.strategy.config.Tracking
import app.ads.mediation.strategy.config.log.Logger
import app.cache.session.lifecycle.EntryTable
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.ads.mediation.strategy.util.logEvent
import app.common.security.text.codec.StringCipher
import ad.overlay.AdBridge
import com.chi.lp.StringDecoder

class AdCache {
    /**
     * Lists are created on the first add and never taken out of the map, so a key whose holders
     * were all removed keeps an empty list.
     */
    private val entriesByKey = mutableMapOf<String, MutableList<AdViewHolder>>()

    /**
     * Uses the iterator's remove so holders can be dropped during traversal without a
     * ConcurrentModificationException; each holder failing isAdValid is logged, closed and then
     * removed.
     */
    private fun closeEntries(key: String) {
        val entries = entriesByKey[key] ?: return
        if (entries.isEmpty()) return
        val iter = entries.iterator()
        while (iter.hasNext()) {
            val holder = iter.next()
            if (!holder.isAdValid()) {
                Logger.logEvent(
                    StringCipher.decrypt(byteArrayOf(), 243),
                    "${StringCipher.decrypt(byteArrayOf(), 26)}$key${StringDecoder.decode(byteArrayOf(), 243)}${holder.getPosition()}"
                )
                holder.close()
                iter.remove()
            }
        }
    }

    /**
     * Returns a new list, so changing it does not touch the pool; visible holders are left out.
     * Null only for a key never added; an empty list is possible.
     */
    fun getEntries(key: String): MutableList<AdViewHolder>? {
        val items = entriesByKey[key] ?: return null
        return items.filterTo(ArrayList()) { !it.isVisible() }
    }

    private fun findBestEntry(key: String): AdViewHolder? {
        val entries = getEntries(key) ?: return null
        // On equal positions maxByOrNull keeps the first holder found, and it returns null when
        // every holder is visible.
        return entries.maxByOrNull { it.getPosition() }
    }

    fun getAllEntries(): List<PreloadSession>? {
        val strategy = Tracking
        // Both failure paths log and return null rather than an empty list.
        if (!strategy.settings().isReady()) {
            Logger.logEvent(StringCipher.decrypt(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 27))
            return null
        }
        val table = strategy.settings().table() ?: run {
            Logger.logEvent(StringCipher.decrypt(byteArrayOf(), 195), StringCipher.decrypt(byteArrayOf(), 10))
            return null
        }
        return collectCandidates(table)
    }

    private fun collectCandidates(table: EntryTable): MutableList<PreloadSession>? {
        // The set keeps kind order 0, 1, 2 and drops a descriptor returned under more than one
        // kind, as far as MediaDescriptor equality allows.
        val entries = LinkedHashSet<MediaDescriptor>().apply {
            addAll(lookupByKind(table, 0) ?: emptyList())
            addAll(lookupByKind(table, 1) ?: emptyList())
            addAll(lookupByKind(table, 2) ?: emptyList())
        }
        // Null means no rows matched; a non-null result can still be empty when every row is
        // already cached.
        if (entries.isEmpty()) return null
        val cacheEntries = ArrayList<PreloadSession>()
        for (entry in entries) {
            // isCached runs getTotalCount, which also prunes invalid holders at that row's
            // location.
            if (!isCached(entry)) {
                cacheEntries.add(SessionController(SessionRequest(entry.provider), entry))
            }
        }
        return cacheEntries
    }

    private fun lookupByKind(table: EntryTable, kind: Int): MutableList<MediaDescriptor>? {
        val settings = Tracking.settings()
        // Any kind other than 1 or 2 falls back to zeroKeys, and the same kind is passed on to
        // findRow.
        val keys = when (kind) {
            1 -> settings.oneKeys()
            2 -> settings.twoKeys()
            else -> settings.zeroKeys()
        }
        // Callers treat this null as an empty list.
        if (keys.isEmpty()) {
            return null
        }
        val entries = ArrayList<MediaDescriptor>()
        val keyIterator: Iterator<String> = keys.iterator()
        while (keyIterator.hasNext()) {
            val key = keyIterator.next()
            val adEntity = table.findRow(key, kind)
            if (adEntity != null) {
                entries.add(adEntity)
            }
        }
        return entries
    }
    
    fun addEntry(key: String, holder: AdViewHolder) {
        Logger.logEvent(StringDecoder.decode(byteArrayOf(), 235), "${StringCipher.decrypt(byteArrayOf(), 193)}$key")
        // Duplicates are not checked, so a holder added twice counts twice.
        entriesByKey.getOrPut(key, ::ArrayList).add(holder)
    }

    fun removeEntry(key: String, holder: AdViewHolder) {
        val entries = entriesByKey[key] ?: return
        if (entries.isEmpty()) return
        // List.remove drops only the first matching occurrence.
        entries.remove(holder)
    }

    fun getTotalCount(entry: MediaDescriptor): Int {
        // Pruning runs before counting so closed holders are not counted; for example, a ready
        // provider plus two valid non-visible holders gives 1 + 2 = 3.
        val typeCount = if (isReady(entry.provider)) 1 else 0 //广告 ready
        closeEntries(entry.location)
        val cacheCount = count(entry.location)
        Logger.logEvent(
            StringCipher.decrypt(byteArrayOf(), 254),
            "${StringCipher.decrypt(byteArrayOf(), 107)}$typeCount${StringCipher.decrypt(byteArrayOf(), 81)}$cacheCount"
        )
        return typeCount + cacheCount
    }

    private fun count(key: String): Int {
        val entry = getEntries(key) ?: return 0
        return entry.size
    }

    private fun isReady(provider: String): Boolean {
        return AdBridge.getBridge().isADReady(provider)
    }

    fun createEntry(entry: MediaDescriptor): AdViewHolder? {
        val param = AdBridge.getBridge().getReadyParam(entry.provider)
        //如果没有 ready 的广告资源，从缓存中找
        Logger.logEvent(
            StringDecoder.decode(byteArrayOf(), 160),
            "${StringDecoder.decode(byteArrayOf(), 6)}${param?.id}${StringCipher.decrypt(byteArrayOf(), 222)}${param?.name}${StringCipher.decrypt(byteArrayOf(), 247)}${param?.codeId}"
        )
        // A freshly built holder is returned without being added to the pool.
        var holder = if (param != null) AdViewHolder(entry, param) else null
        // The fallback holder stays in the pool; removing it is left to removeEntry.
        if (holder == null) holder = findEntry(entry)
        val id = holder?.model
        Logger.logEvent(
            StringCipher.decrypt(byteArrayOf(), 140),
            "${StringCipher.decrypt(byteArrayOf(), 36)}${id?.id}${StringDecoder.decode(byteArrayOf(), 193)}${id?.name}${StringCipher.decrypt(byteArrayOf(), 137)}${id?.codeId}"
        )
        return holder
    }

    private fun findEntry(entry: MediaDescriptor): AdViewHolder? {
        if (!ViewGroupCleaner.isAllowed(entry.type)) {
            return null
        }
        return findBestEntry(entry.location)
    }

    fun isCached(entry: MediaDescriptor): Boolean {
        return getTotalCount(entry) > 0
    }

    fun resolveEntry(key: String): PreloadSession? {
        val table =
            Tracking.settings().table() ?: return run {
                Logger.logEvent(StringDecoder.decode(byteArrayOf(), 127), StringCipher.decrypt(byteArrayOf(), 228))
                null
            }
        // Only kind 2 rows are resolved here.
        val entry = table.findRow(key, 2) ?: return run {
            Logger.logEvent(StringCipher.decrypt(byteArrayOf(), 201), "${StringCipher.decrypt(byteArrayOf(), 167)}$key")
            null
        }
        if (!isUsable(entry)) {
            Logger.logEvent(StringDecoder.decode(byteArrayOf(), 82), "${StringDecoder.decode(byteArrayOf(), 223)}$key")
            return null
        }
        val pullStrategy = SessionRequest(entry.provider)
        return SessionController(pullStrategy, entry)
    }

    /**
     * Returns false when disabled or already cached. Otherwise it returns true only if the
     * provider is in zeroKeys, the type is in oneKeys or the location is in twoKeys, each field
     * checked against its own key set.
     */
    private fun isUsable(entry: MediaDescriptor): Boolean {
        val config = Tracking
        if (!config.settings().isEnabled()) {
            Logger.logEvent(
                StringCipher.decrypt(byteArrayOf(), 4),
                "${StringDecoder.decode(byteArrayOf(), 136)}${entry.location}"
            )
        } else if (isCached(entry)) {
            Logger.logEvent(
                StringCipher.decrypt(byteArrayOf(), 121),
                "${StringDecoder.decode(byteArrayOf(), 21)}${entry.location}"
            )
        } else if(config.settings().zeroKeys().contains(entry.provider)
            || config.settings().oneKeys().contains(entry.type)
            || config.settings().twoKeys().contains(entry.location)
        ) {
            return true
        }
        
        return false
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 38)
        /**
         * lazy is synchronized by default, so getInstance hands every caller the same instance.
         */
        private val instanceLazy = lazy { AdCache() }
        @JvmStatic
        fun getInstance(): AdCache = instanceLazy.value
    }
}
