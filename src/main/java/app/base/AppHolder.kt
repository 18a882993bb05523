/*
 * A process-wide holder for one AppDelegate, through which application, text and string lookups
 * go. setDelegate must run before any lookup, because reading the lateinit delegate before it is
 * set throws.
 */
package app.base

import android.app.Application
import app.di.context.AppDelegate

object AppHolder {

    lateinit var delegate: AppDelegate
        private set

    fun getApplication(): Application {
        return delegate.getApplication()
    }

    // Callers read the holder as `instance` and the application as a property.
    val instance: AppHolder get() = this

    val application: Application @JvmName("application") get() = getApplication()

    fun getText(res: Int): CharSequence {
        return getApplication().getText(res)
    }

    fun getString(res: Int): String {
        return getApplication().getString(res)
    }

    fun setDelegate(delegate: AppDelegate) {
        // Only the first delegate is kept, and later calls change nothing. The outer check skips
        // the lock once a delegate is set. The inner check stops two racing callers from both
        // assigning.
        if (!::delegate.isInitialized) {
            synchronized(this) {
                if (!::delegate.isInitialized) {
                    this.delegate = delegate
                }
            }
        }
    }

}
