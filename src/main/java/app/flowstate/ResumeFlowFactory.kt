package app.flowstate

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

/** The step that runs the gate's second placement for [activity] and waits for it to end. */
class ResumeFlowFactory(private val activity: FragmentActivity, private val gate: ActionGate) : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        val done = MutableLiveData<Boolean>()
        gate.checkAndWait(gate.resolveKey(gate.secondaryKey, activity), activity, Consumer { done.postValue(it) })
        return FlowSpec(stateKey = "resume", timeoutMs = -1L, isActivityFactory = true, flow = done.asFlow())
    }
}
