/*
 * Keeps one shared tally per type string; record adds one to a type's count, and count reads it
 * back.
 */
package app.image

/** Counts the ads shown of each ad type. */
class AdTypeTracker private constructor() {
    private val counts = HashMap<String, Int>()

    fun record(type: String) {
        // An unseen type starts at 0, so its first record stores 1.
        counts[type] = (counts[type] ?: 0) + 1
    }

    fun count(type: String): Int = counts[type] ?: 0

    companion object {
        private val instance = AdTypeTracker()

        @JvmStatic
        fun getInstance(): AdTypeTracker = instance
    }
}
