/*
 * Holds one list entry: a drawable resource id paired with its display title.
 */
package app.ui.cleanup

data class FeatureItem(val iconRes: Int, val title: String)
