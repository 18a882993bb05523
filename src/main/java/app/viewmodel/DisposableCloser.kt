/*
 * Adapts a LifecycleDisposable to Closeable, disposing it on close.
 */
package app.viewmodel

import app.lifecycle.rx.bridge.LifecycleDisposable
import java.io.Closeable

internal class DisposableCloser(private val target: LifecycleDisposable) : Closeable {

    override fun close() {
        target.dispose()
    }

}
