package app.flowstate

import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

/** The step that runs the gate's first placement for [fragment] and waits for it to end. */
class PermissionRequestStateFactory(private val fragment: Fragment, private val gate: ActionGate) : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        val done = MutableLiveData<Boolean>()
        gate.checkAndWait(gate.resolveKey(gate.primaryKey, fragment.requireActivity()), fragment, Consumer { done.postValue(it) })
        return FlowSpec(stateKey = "placement", timeoutMs = -1L, isActivityFactory = false, flow = done.asFlow())
    }
}
