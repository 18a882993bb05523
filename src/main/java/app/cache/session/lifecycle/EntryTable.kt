package app.cache.session.lifecycle

/** The ad entries that the synced config names, looked up by provider key and kind. */
class EntryTable(private val entries: List<MediaDescriptor>) {

    fun findRow(key: String, kind: Int): MediaDescriptor? =
        entries.firstOrNull { it.provider == key && it.type == kind.toString() }

    fun isKnown(entry: MediaDescriptor): Boolean = entries.contains(entry)

    fun getTasks(): List<MediaDescriptor> = entries
}
