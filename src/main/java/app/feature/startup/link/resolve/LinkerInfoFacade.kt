package app.feature.startup.link.resolve

import app.cache.pages.PageCache

/** Maps a link's path and query to the route its page opens under. */
class LinkerInfoFacade private constructor() {

    /** Hands [onTarget] the route for [path], or "" when no page is registered under it. */
    fun resolve(path: String, query: String, onTarget: (String) -> Unit) =
        PageCache.holder.findPage(path, query, onTarget)

    companion object {
        private val instance = LinkerInfoFacade()

        @JvmStatic
        fun getInstance() = instance
    }
}
