/*
 * One row with an icon, a label and a key, always using view type 0.
 */
package app.ui.selector.adapter

import app.databinding.anim.entity.MultiItemEntity

data class IconTextItem(
    val text: String,
    val iconRes: Int,
    val key: String,
) : MultiItemEntity {

    override val itemType: Int
        get() = 0
}
