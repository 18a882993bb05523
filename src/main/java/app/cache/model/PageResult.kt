/*
 * Pairs one list of media items with a separate integer count.
 */
package app.cache.model

import app.databinding2.MediaItem

data class PageResult(
    val items: List<MediaItem>,
    val count: Int
)
