/*
 * Stops LiveData observation the first time a predicate returns true, either for a forever
 * observer or for one bound to a lifecycle owner; also disposes a nullable Disposable only when it
 * is still live.
 */
package app.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> observeForeverUntil(source: LiveData<T>, predicate: (T) -> Boolean) {
    source.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (predicate(value)) {
                source.removeObserver(this)
            }
        }
    })
}

fun <T> observeUntil(source: LiveData<T>, breaker: LifecycleOwner, predicate: (T) -> Boolean) {
    source.observe(breaker) { value ->
        if (predicate(value)) {
            // Removes every observer that breaker registered on source, not only this one.
            source.removeObservers(breaker)
        }
    }
}

fun Disposable?.disposeQuietly() {
    if (this != null && !isDisposed) {
        dispose()
    }
}
