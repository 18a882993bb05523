/*
 * Provides a Disposable whose dispose and resume calls flip a shared ObservableBoolean. When it is
 * built with a LifecycleOwner, ON_DESTROY disposes it and ON_CREATE resumes it. untilDestroyed
 * wraps that flag in an Rx Observable that emits true and completes once the flag is true.
 * UntilTransformer uses that Observable as a takeUntil trigger for Observable, Flowable, Single
 * and Maybe, and races it against the upstream for Completable. Each subscription registers its
 * own property callback and removes it when it fires or is disposed.
 */
package app.lifecycle.rx.bridge

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.events.LifecycleEvents
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleDisposable : Disposable {
    /**
     * getAndSet makes dispose and resume touch the observable only on a real state change, so
     * repeated calls send no duplicate change notices.
     */
    private val disposed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Mirrors disposed and is the flag that every BooleanObservable subscription watches.
     */
    private val observable = ObservableBoolean(false)

    private fun bindLifecycle(lifecycle: Lifecycle) {
        LifecycleEvents.observe(lifecycle, LifecycleListener())
    }

    private fun attachTo(owner: LifecycleOwner) {
        bindLifecycle(owner.lifecycle)
    }

    /**
     * With no owner, the state changes only through explicit dispose and resume calls.
     */
    constructor()

    constructor(owner: LifecycleOwner) {
        attachTo(owner)
    }

    override fun dispose(): Unit {
        if (disposed.getAndSet(true).not()) {
            observable.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    /**
     * After resume, new untilDestroyed subscriptions wait again, but streams that an earlier
     * dispose already ended stay ended.
     */
    fun resume() {
        if (disposed.getAndSet(false)) {
            observable.set(false)
        }
    }

    /**
     * 返回在当前对象销毁时结束上游的转换器
     */
    fun <T : Any> untilDestroyed(): UntilTransformer<T> {
        // Each call wraps the same shared flag in a new trigger object, so transformers from
        // separate calls are not equal under UntilTransformer.equals.
        return UntilTransformer(BooleanObservable(observable))
    }

    class BooleanObservable constructor(
        private val observable: ObservableBoolean,
    ) : io.reactivex.rxjava3.core.Observable<Boolean>() {
        public override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in Boolean>) {
            val changeDisposable = ChangeDisposable(observer)
            // onSubscribe runs before run registers the callback, so the observer holds its
            // disposable before any onNext can arrive.
            observer.onSubscribe(changeDisposable)
            changeDisposable.run()
        }

        inner class ChangeDisposable(val observer: io.reactivex.rxjava3.core.Observer<in Boolean>) :
            MainThreadDisposable(), Runnable {

            private val callback: Observable.OnPropertyChangedCallback =
                BooleanChangeCallback(this@BooleanObservable, this@ChangeDisposable)

            /**
             * MainThreadDisposable runs this on the main thread, detaching the callback so a later
             * flag change no longer reaches this observer.
             */
            public override fun onDispose() {
                observable.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                observable.addOnPropertyChangedCallback(callback)
                //如果已经处于销毁状态则立即回调
                if (observable.get()) {
                    // Covers subscribing after dispose: the stream ends at once instead of waiting
                    // for a change that has already happened.
                    callback.onPropertyChanged(observable, 0)
                }
            }

            inner class BooleanChangeCallback constructor(
                private val source: BooleanObservable,
                private val changeDisposable: ChangeDisposable,
            ) :
                Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val ob = (sender as? ObservableBoolean) ?: return
                    if (ob.get()) {
                        // The callback removes itself after the first true, so each subscription
                        // emits at most once.
                        source.observable.removeOnPropertyChangedCallback(this)
                        // Skips emitting to an observer that has already unsubscribed.
                        if (changeDisposable.isDisposed.not()) {
                            changeDisposable.observer.onNext(true)
                            changeDisposable.observer.onComplete()
                        }
                    }
                }
            }
        }
    }

    inner class LifecycleListener : LifecycleEvents.AdHelper {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    //重新创建时恢复为未销毁状态
                    if (isDisposed()) {
                        resume()
                    }
                }

                // Once disposed, every active untilDestroyed subscription gets true and completes,
                // which ends the upstreams they guard.
                Lifecycle.Event.ON_DESTROY -> {
                    if (isDisposed().not()) {
                        dispose()
                    }
                }

                else -> {}
            }
        }
    }

    class UntilTransformer<T : Any> constructor(
        private val trigger: io.reactivex.rxjava3.core.Observable<*>,
    ) : ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.ObservableSource<T> {
            return upstream.takeUntil(trigger)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality needs the exact same class and an equal trigger. BooleanObservable keeps
            // the default equals, so in practice this means the same trigger instance.
            if (other == null || UntilTransformer::class.java != other.javaClass) return false
            val that: UntilTransformer<*> = other as UntilTransformer<*>
            return if (trigger != that.trigger) false else true
        }

        override fun hashCode(): Int {
            return trigger.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 198) + trigger + "}"
        }

        override fun apply(upstream: io.reactivex.rxjava3.core.Flowable<T>): Publisher<T> {
            // The trigger emits at most one item, so LATEST only adapts it to a Flowable.
            return upstream.takeUntil(trigger.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST))
        }

        override fun apply(upstream: io.reactivex.rxjava3.core.Single<T>): io.reactivex.rxjava3.core.SingleSource<T> {
            // A Single cannot end without a value, so when the trigger fires, RxJava's
            // Single.takeUntil fails it with CancellationException.
            return upstream.takeUntil(trigger.firstOrError())
        }

        override fun apply(upstream: io.reactivex.rxjava3.core.Maybe<T>): io.reactivex.rxjava3.core.MaybeSource<T> {
            // A Maybe simply completes empty when the trigger fires first.
            return upstream.takeUntil(trigger.firstElement())
        }

        override fun apply(upstream: io.reactivex.rxjava3.core.Completable): io.reactivex.rxjava3.core.CompletableSource {
            // Whichever source finishes first wins. A true from the trigger becomes a
            // CancellationException error, so an unfinished Completable fails when the flag turns
            // true.
            return io.reactivex.rxjava3.core.Completable.ambArray(upstream,
                trigger.flatMapCompletable({ cancelled(it) }))
        }

        private fun cancelled(o: Any?): io.reactivex.rxjava3.core.CompletableSource {
            return io.reactivex.rxjava3.core.Completable.error(CancellationException())
        }
    }
}
