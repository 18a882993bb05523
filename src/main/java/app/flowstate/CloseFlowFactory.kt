package app.flowstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.navigation.launch.PermissionHelper

/** The step that cancels the scheduled re-check (PermissionHelper.clearCache); done at once. */
object CloseFlowFactory : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        PermissionHelper.clearCache()
        return FlowSpec(stateKey = "close", timeoutMs = -1L, isActivityFactory = false, flow = MutableLiveData(true).asFlow())
    }
}
