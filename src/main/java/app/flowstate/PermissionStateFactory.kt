/*
 * Builds the permission step. The first Consumer2 ignores its value; only the second acts, calling
 * ActionGate's setLiveTrue extension on a fresh LiveData that the returned flow emits from. The
 * step has no time limit.
 */
package app.flowstate

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.common.function.Consumer2
import app.navigation.launch.PermissionHelper

/** The step that asks [fragment]'s runtime permissions; done once all are answered. */
class PermissionStateFactory(private val fragment: Fragment, private val gate: ActionGate) : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        val done = MutableLiveData<Boolean>()
        PermissionHelper.requestPermissions(fragment, Consumer2 {}, Consumer2 { with(gate) { done.setLiveTrue() } })
        return FlowSpec(stateKey = "permission", timeoutMs = -1L, isActivityFactory = false, flow = done.asFlow())
    }
}
