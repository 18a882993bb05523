/*
 * Describes a tagged task with a ready flag, a suspendable boolean execution, and backoff and
 * delay calculations.
 */
package app.core.timing;

import kotlin.coroutines.Continuation;

public interface TimedTask {
    void setReady(boolean ready);

    boolean isReady();

    String getTag();

    // 挂起函数，结果为 Boolean
    Object executeAsync(Continuation<? super Boolean> result);

    int computeBackoff(boolean success);

    long getDelayMillis(int delayBase);
}
