/*
 * Holds one anchor view together with ordered lists of leading and trailing views.
 */
package app.image.widget.lifecycle

import android.view.View

data class AdContextHolder(
    val anchor: View,
    val leadingViews: List<View>,
    val trailingViews: List<View>
)
