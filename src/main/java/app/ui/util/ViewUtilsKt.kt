/*
 * Provides View and Context helpers: visibility toggles, a click-listener wrapper, decimal
 * rounding and wrappers around Router that build a route request, navigate and log the destination
 * or any error.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.core.AppLogger
import app.router.Router
import app.router.navigate
import app.security.text.codec.impl.TextDecoder
import com.chi.lp.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressLint("CheckResult")
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    this.setOnClickListener {
        // Passes the receiver view to action.
        action(this)
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun Double.roundDouble(digit: Int): Double {
    // BigDecimal(Double) keeps the exact binary value, so 2.675 with a digit value of 2 gives
    // 2.67, not 2.68, because 2.675 is stored just below that value.
    return BigDecimal(this).setScale(digit, RoundingMode.HALF_UP).toDouble()
}

fun Context.navigateWithArgument(value: String) {
    // The route path and the argument key are both decoded at call time, and value is attached
    // under that key.
    val request = Router.build(TextDecoder.decode(byteArrayOf(), 171))
    request.withString(TextDecoder.decode(byteArrayOf(), 196), value)
    request.navigate(this) { result ->
        AppLogger.instance.logInfo(TextDecoder.decode(byteArrayOf(), 187) + result.destination())
    }
}

/**
 * Takes a route path rather than an Intent, so calls with a String resolve to this extension.
 */
fun Context.startActivity(routePath: String) {
    val request = Router.build(routePath)
    request.navigate(this) { result ->
        AppLogger.instance.logInfo(StringDecoder.decode(byteArrayOf(), 223) + result.destination())
    }

}

fun Context.navigateToRoute(routePath: String) = startActivity(routePath)

fun Context.createFragmentByPath(fragmentPath: String): Fragment? {
    return try {
        // Stays null unless navigate's callback sets it before the cast below.
        var fragment: Any? = null
        Router.build(fragmentPath).navigate(this) { result ->
            fragment = result.target()
        }

        // A target that is not a Fragment throws ClassCastException here, which the catch turns
        // into null.
        fragment as Fragment?
    } catch (e: Exception) {
        AppLogger.instance.logError(
            TextDecoder.decode(byteArrayOf(), 79) +
            StringDecoder.decode(byteArrayOf(), 68) + e.message
        )
        // Any failure during building, navigation or the cast is logged and yields null.
        null
    }
}
