/*
 * Holds one process-wide Application, set through init, which accepts any Context and keeps either
 * the context itself or its applicationContext.
 */
package app.keyboard

import android.app.Application
import android.content.Context

object AppContext {
    /**
     * Reading this or context before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set
    val context: Context
        get() = application

    fun init(context: Context) {
        application = toApplication(context)
    }

    fun toApplication(context: Context): Application {
        return when (context) {
            is Application -> context
            else -> {
                val applicationContext = context.applicationContext
                when(applicationContext) {
                    is Application -> applicationContext
                    else -> applicationContext as Application
                }
            }
        }
    }
}
