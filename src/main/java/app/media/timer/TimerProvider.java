/*
 * Exposes a timer module through ARouter: duration listeners, an elapsed-time wait in the Kotlin
 * suspend style, a running flag as mutable LiveData, and a scheduled range.
 */
package app.media.timer;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

/**
 * Timer module provider exposed through ARouter.
 */
public interface TimerProvider extends IProvider {
    /**
     * Registers a [DurationListener].
     */
    void addDurationListener(DurationListener listener);

    Object awaitElapsed(Continuation<? super Long> continuation);

    MutableLiveData<Boolean> running();

    void scheduleRange(int start, int end);
}
