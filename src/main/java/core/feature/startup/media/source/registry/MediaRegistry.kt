package core.feature.startup.media.source.registry

import app.cache.session.lifecycle.MediaDescriptor

/** The registry of media sources: the eligibility filter a startup module sets; unset, every source is eligible. */
class MediaRegistry private constructor() {

    @Volatile
    private var filter: ((MediaDescriptor) -> Boolean)? = null

    fun setFilter(filter: (MediaDescriptor) -> Boolean) {
        this.filter = filter
    }

    fun isEligible(descriptor: MediaDescriptor): Boolean = filter?.invoke(descriptor) ?: true

    companion object {
        private val instance = MediaRegistry()

        @JvmStatic
        fun getInstance(): MediaRegistry = instance
    }
}
