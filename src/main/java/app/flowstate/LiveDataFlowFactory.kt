package app.flowstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

/** The step that does nothing: done at once. */
object LiveDataFlowFactory : () -> FlowSpec {
    override fun invoke(): FlowSpec =
        FlowSpec(stateKey = "noop", timeoutMs = -1L, isActivityFactory = false, flow = MutableLiveData(true).asFlow())
}
