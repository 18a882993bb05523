package app.event

import androidx.lifecycle.Observer

/** Hands a LiveData's value on to [observer] only when it differs from the last one handed on: each change is one event. */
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
