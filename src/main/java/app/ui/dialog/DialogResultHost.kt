/*
 * Wraps showing a fragment or dialog into an RxJava Observable of results. Each show call disposes
 * the previous ResultObservable's subscriber and makes a fresh one current. It then either commits
 * or shows the fragment, or, if the tag is already present, returns a single getCancelResult()
 * value. The ResultObservable records its latest subscriber's ResultDisposable; emit forwards to
 * it, and dispose completes and then disposes it. A host built with a LifecycleOwner disposes
 * itself on ON_DESTROY.
 */
package app.ui.dialog

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseFragment
import app.crypto.StringCipher
import app.log.LogFacade
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogResultHost<R : Any> constructor() : Disposable,
    LifecycleObserver {
    abstract fun getCancelResult(): R

    /**
     * Values are dropped when nothing was shown, nothing has subscribed yet, or the subscriber is
     * disposed.
     */
    fun emit(result: R) {
        if (currentObservable != null) {
            val disposable = currentObservable!!.disposable
            disposable?.emitNext(result)
        }
    }

    /**
     * Replaces whatever is in containerId; commit() applies the change asynchronously, so the
     * fragment is not attached when this returns.
     */
    fun showInContainer(
        fm: FragmentManager,
        @IdRes containerId: Int,
        tag: String?,
        fragment: BaseFragment
    ): Observable<R> {
        val observable = ResultObservable()
        if (currentObservable != null) {
            currentObservable!!.disposable?.dispose()
        }
        currentObservable = observable
        // currentObservable is switched before this check, so on the duplicate path emit targets
        // the new, unsubscribed observable rather than the returned one.
        if (fm.findFragmentByTag(tag) != null) {
            // A fragment with this tag is already shown: report the cancel result instead.
            LogFacade.traceRaw(
                StringCipher.decode(byteArrayOf(), 172) + tag + StringDecoder.decode(byteArrayOf(), 37)
            )
            return Observable.just(getCancelResult())
        } else {
            val transaction = fm.beginTransaction()
            transaction.replace(containerId, fragment, tag)
            transaction.commit()
        }
        return observable
    }

    /**
     * Adds the fragment without a container, with the same dispose, switch and tag-check steps as
     * showInContainer.
     */
    fun showFragment(
        fm: FragmentManager,
        tag: String?,
        fragment: BaseFragment
    ): Observable<R> {
        val observable = ResultObservable()
        if (currentObservable != null) {
            currentObservable!!.disposable?.dispose()
        }
        currentObservable = observable
        if (fm.findFragmentByTag(tag) != null) {
            LogFacade.traceRaw(
                StringDecoder.decode(byteArrayOf(), 215) + tag + StringDecoder.decode(byteArrayOf(), 163)
            )
            return Observable.just(getCancelResult())
        } else {
            val transaction = fm.beginTransaction()
            transaction.add(fragment, tag)
            transaction.commit()
        }
        return observable
    }

    /**
     * Same flow as showFragment, but the dialog shows itself through DialogFragment.show.
     */
    fun showDialog(
        fm: FragmentManager,
        tag: String?,
        dialog: AppCompatDialogFragment
    ): Observable<R> {
        val observable = ResultObservable()
        if (currentObservable != null) {
            currentObservable!!.disposable?.dispose()
        }
        currentObservable = observable
        if (fm.findFragmentByTag(tag) != null) {
            LogFacade.traceRaw(
                StringDecoder.decode(byteArrayOf(), 71) + tag + StringCipher.decode(byteArrayOf(), 45)
            )
            return Observable.just(getCancelResult())
        } else {
            dialog.show(fm, tag)
        }
        return observable
    }

    /**
     * Holds only the latest show's observable; earlier ones lose their subscriber when replaced.
     */
    private var currentObservable: ResultObservable? = null

    override fun dispose() {
        if (currentObservable != null) {
            val disposable = currentObservable!!.disposable
            if (disposable != null) {
                // complete() checks isDisposed, so it must run before dispose() or onComplete
                // would never reach the observer.
                disposable.complete()
                disposable.dispose()
            }
        }
        LogFacade.traceRaw(StringCipher.decode(byteArrayOf(), 117).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports true when nothing was shown or nobody has subscribed yet.
        return if (currentObservable != null) {
            val disposable = currentObservable!!.disposable
            disposable == null || disposable.isDisposed
        } else true
    }

    inner class ResultObservable : Observable<R>() {
        /**
         * Overwritten on each subscription, so only the most recent subscriber receives emitted
         * values.
         */
        var disposable: ResultDisposable? = null
        public override fun subscribeActual(observer: Observer<in R>) {
            val disposable = ResultDisposable(observer)
            this.disposable = disposable
            observer.onSubscribe(disposable)
        }

        inner class ResultDisposable(listener: Observer<in R>) : MainThreadDisposable() {
            val observer: Observer<in R>
            private val completed: AtomicBoolean = AtomicBoolean()
            public override fun onDispose() {}
            fun complete() {
                // compareAndSet ensures onComplete fires at most once, even if dispose is called
                // repeatedly.
                if (!isDisposed() && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            fun emitNext(kt: R) {
                if (!isDisposed()) {
                    observer.onNext(kt)
                }
            }

            init {
                observer = listener
            }
        }
    }

    constructor(owner: LifecycleOwner) : this() {
        // Ties the host to the owner's lifecycle, so subscribers are completed when the owner is
        // destroyed.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }
}
