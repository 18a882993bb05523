/*
 * Wraps the InputMethodManager from the application context to show, hide and toggle the soft
 * keyboard. showSoftInput makes the view focusable, focuses it and asks the manager to show input,
 * then also forces a toggle. Its KeyboardResultReceiver toggles once more if the manager reports
 * the keyboard hidden. hideSoftInput(activity) goes through ensureFocus, which finds or creates a
 * focused view in the window so that there is a window token to hide from.
 */
package app.keyboard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.text.codec.strings.ObfuscatedHelper

object SoftKeyboard {
    fun inputMethodManager(): InputMethodManager? {
        return AppContext.application.getSystemService(ObfuscatedHelper.decode(byteArrayOf(), 134)) as InputMethodManager
    }

    fun showInput() {
        inputMethodManager()?.let { mImm ->
            mImm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun showSoftInput(view: View) {
        showSoftInput(view, 0)
    }

    fun showSoftInput(view: View, flags: Int) {
        inputMethodManager()?.let { mImm ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one; the receiver's callback is posted there.
            mImm.showSoftInput(view, flags, KeyboardResultReceiver(Handler()))
            mImm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    @Suppress("Deprecation")
    fun hideSoftInput(activity: Activity) {
        ensureFocus(activity.window)
    }

    fun hideSoftInput(view: View) {
        inputMethodManager()?.let { mImm ->
            mImm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun ensureFocus(window: Window) {
        var view = window.currentFocus
        if (view == null) {
            val decorView = window.decorView
            // Reuses a placeholder view found by its tag before creating a new one.
            view = decorView.findViewWithTag(ObfuscatedHelper.decode(byteArrayOf(), 111))
            if (null == view) {
                // No focused view: attach a zero-sized EditText to take the focus
                view = EditText(window.context)
                view.setTag(ObfuscatedHelper.decode(byteArrayOf(), 80))
                (decorView as ViewGroup).addView(view, 0, 0)
            }
            view.requestFocus()
        }
        // Hides through the view's window token, which works once the view is attached to the
        // window.
        hideSoftInput(view)
    }

    fun toggle() {
        // Flags of 0 make a plain toggle with no forced or implicit options.
        inputMethodManager()?.toggleSoftInput(0, 0)
    }

    class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
        public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Other result codes, such as RESULT_SHOWN, are ignored.
            when (resultCode) {
                // Toggle again when the keyboard stayed or became hidden
                InputMethodManager.RESULT_UNCHANGED_HIDDEN -> {
                    toggle()
                }
                InputMethodManager.RESULT_HIDDEN -> {
                    toggle()
                }
            }
        }
    }
}
