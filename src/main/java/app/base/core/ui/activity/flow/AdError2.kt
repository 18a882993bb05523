package app.base.core.ui.activity.flow

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A page's start flow: its steps run one after another, and a step that answers false ends it. */
class AdError2 private constructor() {

    interface Step {
        suspend fun proceed(): Boolean
    }

    /** Resumes a step's coroutine once; later answers are dropped. */
    class OnceContinuation(private val cont: Continuation<Boolean>) {
        private val resumed = AtomicBoolean()

        fun resume(value: Boolean) {
            if (resumed.compareAndSet(false, true)) cont.resume(value)
        }
    }

    private val steps = ArrayDeque<Step>()

    fun addStep(step: Step) = steps.addLast(step)

    suspend fun start() {
        while (steps.isNotEmpty()) {
            if (!steps.removeFirst().proceed()) steps.clear()
        }
    }

    companion object {
        /** A new flow for each page. */
        @JvmStatic
        fun getInstance() = AdError2()
    }
}
