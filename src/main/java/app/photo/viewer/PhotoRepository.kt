/*
 * Keeps one shared list of media items and republishes that same list through liveItems after each
 * replacement or successful removal.
 */
package app.photo.viewer

import app.databinding2.MediaItem
import app.databinding.livedata.VersionedLiveData

object PhotoRepository {
    private val items = mutableListOf<MediaItem>()
    val liveItems = VersionedLiveData<List<MediaItem>>()

    fun setItems(newItems: List<MediaItem>) {
        items.clear()
        items.addAll(newItems)
        liveItems.postValue(items)
    }

    fun removeItem(item: MediaItem) {
        // Posts only when the item was found, so removing a missing item triggers no update.
        if (items.remove(item)) {
            liveItems.postValue(items)
        }
    }
}
