/*
 * Shows short toasts from a Context or Fragment, preferring the nearest AppCompatActivity found by
 * walking the baseContext chain and falling back to the application context. The lookup stops at
 * an Application or Service, and logs any other non-wrapper Context type before giving up.
 */
package app.nav.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.log.LogFacade
import com.chi.lp.StringDecoder

/**
 * 沿 baseContext 链查找 AppCompatActivity；遇到 Application / Service 或无法继续查找时返回 null
 */
fun Context.findActivity(second: Context? = null): AppCompatActivity? {
    // When second is given it replaces the receiver as the starting point.
    val context = second ?: this
    var ctx = context
    while (ctx !is AppCompatActivity) {
        // Application and Service are themselves ContextWrappers, so they must be matched first;
        // otherwise the walk would unwrap them and reach the logging branch.
        when (ctx) {
            is Application, is Service -> return null
            is ContextWrapper -> ctx = ctx.baseContext ?: return null
            else -> {
                // Logs the class name of the Context that could not be unwrapped.
                LogFacade.fatalRaw(StringDecoder.decode(byteArrayOf(), 225) + ctx.javaClass.simpleName)
                return null
            }
        }
    }
    return ctx
}


fun Context.showToast(text: CharSequence) {
    val activity = this@showToast.findActivity()
    Toast.makeText(activity ?: applicationContext, text, Toast.LENGTH_SHORT).show()
}


/** Shows a message to the user: a short toast. */
fun Context.showMessage(text: CharSequence) = showToast(text)

fun Context.showToast(@StringRes res: Int) {
    val activity = this@showToast.findActivity()
    Toast.makeText(activity ?: applicationContext, res, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(text: CharSequence) {
    // A fragment not attached to an activity shows no toast.
    val activity = this.activity ?: return
    val baseActivity = activity.findActivity(activity)
    Toast.makeText(baseActivity ?: activity.applicationContext, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(@StringRes res: Int) {
    val activity = this.activity ?: return
    val baseActivity = activity.findActivity(activity)
    Toast.makeText(baseActivity ?: activity.applicationContext, res, Toast.LENGTH_SHORT).show()
}
