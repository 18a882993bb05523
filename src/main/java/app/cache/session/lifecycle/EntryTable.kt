package app.cache.session.lifecycle

/** The ad entries that the synced config names, looked up by provider key and kind. */
class EntryTable(private val entries: List<MediaDescriptor>) {

    fun findRow(key: String, kind: Int): MediaDescriptor? =
        entries.firstOrNull { it.provider == key && it.type == kind.toString() }

    fun isKnown(entry: MediaDescriptor): Boolean = entries.contains(entry)

    /** The table holds entries of this ad type, and the type is the given kind. */
    private fun hasKind(adType: String, kind: Int): Boolean =
        adType == kind.toString() && entries.any { it.type == adType }

    fun isKindZero(adType: String): Boolean = hasKind(adType, 0)

    fun isKindTwo(adType: String): Boolean = hasKind(adType, 2)

    fun isKindThree(adType: String): Boolean = hasKind(adType, 3)

    fun getTasks(): List<MediaDescriptor> = entries
}
