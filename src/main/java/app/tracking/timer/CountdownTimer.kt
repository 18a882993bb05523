/*
 * Builds tick streams on an RxJava interval that end when the owner's lifecycle is destroyed.
 * countdown emits raw count-up indexes, while start turns them into remaining time and delivers it
 * to callbacks on the main thread. Both streams use a transformer from a LifecycleDisposable that
 * is created lazily, so none exists until a stream is built.
 */
package app.tracking.timer

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.rx.bridge.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(private val lifecycleOwner: LifecycleOwner) {

    private val lazyHelper = lazy { LifecycleDisposable(lifecycleOwner) }

    private val helper: LifecycleDisposable by lazyHelper

    private fun <T : Any> helperTransformer(): LifecycleDisposable.UntilTransformer<T> =
        helper.untilDestroyed()

    fun countdown(
        unit: TimeUnit,
        countDownTo: Long,
    ): Observable<Long> {
        // The first tick arrives at once and take caps the stream at countDownTo values, so 3
        // gives 0, 1, 2.
        return Observable.interval(0L, 1L, unit)
            .take(countDownTo)
            .compose(helperTransformer())
    }

    /**
     * Returns the remaining count, startTime minus the number of ticks so far.
     */
    private fun elapsedSince(startTime: Long, elapsed: Long): Long {
        return startTime - elapsed
    }

    // Emits the remaining time from duration down to 0; onFinish receives the final 0
    fun start(
        duration: Long,
        unit: TimeUnit,
        onTick: Consumer<Long>? = null,
        onFinish: Consumer<Long>? = null,
    ): Disposable {
        // Taking duration + 1 ticks keeps indexes 0..duration, so the map yields duration down to
        // 0. With duration 3, onTick gets 3, 2, 1, 0 and onFinish runs once with 0.
        return Observable.interval(0L, 1L, unit)
            .take(duration + 1)
            .map {
                elapsedSince(duration, it)
            }
            .compose(helperTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    onTick?.accept(it)
                    if (it == 0L) {
                        onFinish?.accept(it)
                    }
                },
            )
    }
}
