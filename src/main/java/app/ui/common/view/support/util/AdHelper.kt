/*
 * View and ViewHolder extension helpers, chiefly a keyboard-aware layout listener that scrolls a
 * root view so an edit field stays above the on-screen keyboard. addKeyboardLayoutListener
 * registers a global layout listener that hands every layout pass to adjustScrollForKeyboard. That
 * function measures the visible window frame and either scrolls up and calls the shown callback,
 * or resets the scroll and calls the hidden callback. The other helpers show or hide the keyboard
 * through the input method service, toggle visibility, swap layout params, detach a view from its
 * parent and run code only with a valid adapter position.
 */
package app.ui.common.view.support.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.core.text.codec.impl.StringCipher
import com.chi.lp.StringDecoder

// The keyboard counts as shown while it covers more than a quarter of the root view's height;
// then rootView is scrolled so the bottom of editText stays visible.
private fun adjustScrollForKeyboard(
    rootView: View,
    editText: View,
    onKeyboardShown: (() -> Unit)?,
    onKeyboardHidden: (() -> Unit)?
) {
    val visibleFrame = Rect()
    rootView.getWindowVisibleDisplayFrame(visibleFrame)
    // Height is taken from the window's top-level view, not from the view passed in, so it is
    // compared against the same window the visible frame describes.
    val rootHeight = rootView.rootView.height
    if (rootHeight - visibleFrame.bottom > rootHeight / 4) {
        val location = IntArray(2)
        editText.getLocationInWindow(location)
        // Scrolls just far enough to bring the field's bottom edge to the visible bottom; e.g.
        // field top at 1500, height 100, visible bottom 1200 gives a scroll of 400.
        rootView.scrollTo(0, (location[1] + editText.height) - visibleFrame.bottom)
        onKeyboardShown?.invoke()
        return
    }
    onKeyboardHidden?.invoke()
    rootView.scrollTo(0, 0)
}

fun View.addKeyboardLayoutListener(
    editText: View,
    onKeyboardShown: (() -> Unit)? = null,
    onKeyboardHidden: (() -> Unit)? = null
) {
    // The listener fires on every layout pass, so each callback can run many times in a row, not
    // only when the keyboard state flips.
    viewTreeObserver.addOnGlobalLayoutListener {
        adjustScrollForKeyboard(
            this,
            editText,
            onKeyboardShown,
            onKeyboardHidden
        )
    }
}

fun View.makeVisible() {
  visibility = View.VISIBLE
}

fun View.hideKeyboard() {
    (context.getSystemService(StringDecoder.decode(byteArrayOf(), 155)) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    (context.getSystemService(StringCipher.decode(byteArrayOf(), 84)) as InputMethodManager)
        .showSoftInput(this, 0)
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.updateLayoutParams(
    layoutParamsBlock: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams
): ViewGroup.LayoutParams? {
    // When the view has no layout params yet, the block is not called and null is returned.
    return layoutParams?.let {
        val updated = layoutParamsBlock(it)
        layoutParams = updated
        requestLayout()
        updated
    }
}

fun View.removeFromParent(): Boolean {
    // Returns true only when the parent is a ViewGroup and the view was removed from it.
    parent?.let { parentViewGroup ->
        return if (parentViewGroup is ViewGroup) {
            parentViewGroup.removeView(this)
            true
        } else {
            false
        }
    }
    return false
}

fun RecyclerView.ViewHolder.invokeWithAdapterPosition(function: (Int) -> Unit): Int {
    // The position is returned even when it is NO_POSITION, so callers can tell that the block was
    // skipped.
    val position = adapterPosition
    if (position != RecyclerView.NO_POSITION) {
        function.invoke(position)
    }
    return position
}
