/*
 * Connects a dialog fragment to an RxJava Observable. show() displays the fragment and returns a
 * fresh ResultObservable, and its subscriber receives each value passed to emit(). dispose()
 * completes and then disposes that subscriber. When built with a LifecycleOwner, dispose() runs on
 * ON_DESTROY. Each show() call disposes the previous result stream, and if a fragment with the
 * same tag already exists, show() returns just createResult() instead of showing a second dialog.
 */
package app.rx.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogObservable<R : Any> : Disposable, LifecycleObserver {

    inner class ResultObservable : Observable<R>() {
        /**
         * Holds only the latest subscriber's disposable, so a second subscription replaces the
         * first and emit() then reaches only the newest observer.
         */
        var disposable: ResultDisposable? = null

        override fun subscribeActual(observer: Observer<in R>) {
            // store the disposable before handing it to the observer
            val resultDisposable = ResultDisposable(observer)
            disposable = resultDisposable
            observer.onSubscribe(resultDisposable)
        }

        inner class ResultDisposable(val downstream: Observer<in R>) : MainThreadDisposable() {
            override fun onDispose() {}

            /**
             * Makes sure onComplete is delivered at most once, even if dispose() runs several
             * times.
             */
            val completed = AtomicBoolean()

            fun emitNext(value: R) {
                if (!isDisposed) {
                    downstream.onNext(value)
                }
            }

            fun complete() {
                // Skipped once disposed, which is why the outer dispose() calls complete() before
                // dispose().
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    downstream.onComplete()
                }
            }
        }
    }

    constructor()

    constructor(owner: LifecycleOwner) {
        // Ties disposal to the owner, so the stream completes when the owner is destroyed without
        // any manual call.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }



    var observable: ResultObservable? = null

    override fun dispose() {
        observable?.disposable?.apply {
            complete()
            dispose()
        }
    }

    /**
     * Reports disposed until show() has been called and the result has been subscribed to.
     */
    override fun isDisposed(): Boolean = observable?.disposable?.isDisposed ?: true

    /**
     * Does nothing before the result is subscribed or after disposal.
     */
    fun emit(value: R) {
        observable?.disposable?.emitNext(value)
    }

    abstract fun createResult(): R

    fun show(
        manager: FragmentManager,
        tag: String?,
        fragment: AppCompatDialogFragment
    ): Observable<R> {
        val result = ResultObservable().apply {
            // Inside this apply block, observable resolves to the outer DialogObservable field, so
            // the previous stream is disposed and then replaced by this one.
            observable?.disposable?.dispose()
            observable = this
        }
        if (manager.findFragmentByTag(tag) == null) {
            fragment.show(manager,tag)
        } else {
            // The new ResultObservable stays stored even on this path, so later emit() calls
            // target it and not the returned just() stream.
            return Observable.just(createResult())
        }
        return result
    }
}
