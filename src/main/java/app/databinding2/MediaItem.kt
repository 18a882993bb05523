/*
 * Describes one media file by id, title, URI and size; only scale can be changed after creation.
 */
package app.databinding2

import android.net.Uri

data class MediaItem(
    val id: String,
    val title: String,
    val uri: Uri,
    val sizeBytes: Long,
    val durationMs: Long = -1,
    val thumbnailUri: Uri? = null,
    var scale: Float = 1f
)
