/*
 * Groups media items under an id and title, naming one item as cover.
 */
package app.databinding2

import java.util.ArrayList

data class MediaAlbum(
    val id: String,
    val title: String,
    val items: ArrayList<MediaItem>,
    val cover: MediaItem
)
