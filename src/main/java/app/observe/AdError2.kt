/*
 * Starts coroutines that watch a MutableStateFlow until a predicate returns exactly true, or that
 * emit into it without suspending the caller. A StateFlow never completes, so a watcher that never
 * matches runs until its scope is cancelled.
 */
package app.observe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun <T> collectUntilMatch(
    flow: MutableStateFlow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?,
) {
    scope.launch {
        // The collector gets the launched coroutine's scope, so a match cancels only this
        // collection, not the scope passed in.
        flow.collect(
            CancelOnMatchCollector(
                predicate,
                scope = this,
            ),
        )
    }
}

fun <T> emitValue(flow: MutableStateFlow<T>, value: T) {
    // Emits from a new Default-dispatcher scope and returns at once, discarding the Job.
    launchInScope {
        flow.emit(value)
    }
}

fun <T> collectLatestUntilMatch(
    flow: MutableStateFlow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?,
) {
    scope.launch {
        flow.collectLatest {
            // Cancels the collecting coroutine, not the caller's scope.
            if (predicate(it) == true) {
                this@launch.cancel()
            }
        }
    }
}


fun launchInScope(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = CoroutineScope(context).launch(context, start, block)
