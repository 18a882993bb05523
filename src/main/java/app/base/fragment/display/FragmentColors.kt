/*
 * Resolves a color resource through the fragment's context and throws when the fragment is
 * detached.
 */
package app.base.fragment.display

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getFragmentColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
