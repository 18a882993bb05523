package app.feature.startup.ui

import android.widget.Toast
import app.base.AppHolder

/** Short toasts over the application. */
object Toaster {
    @JvmStatic
    fun show(text: String) = Toast.makeText(AppHolder.getApplication(), text, Toast.LENGTH_SHORT).show()
}
