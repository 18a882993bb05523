package app.event

import androidx.lifecycle.Observer

/** Hands each change on once: a value equal to the one last handed on is dropped. */
class SingleEventObserver<T>(private val observer: Observer<T>) : Observer<T> {
    private var delivered = false
    private var last: T? = null

    override fun onChanged(value: T) {
        if (delivered && value == last) return
        delivered = true
        last = value
        observer.onChanged(value)
    }
}
