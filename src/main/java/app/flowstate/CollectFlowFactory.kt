package app.flowstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.navigation.launch.PermissionHelper

/** The step that schedules the re-check after the session's timeout (PermissionHelper.updateTimeout); done at once. */
object CollectFlowFactory : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        PermissionHelper.updateTimeout()
        return FlowSpec(stateKey = "reset", timeoutMs = -1L, isActivityFactory = false, flow = MutableLiveData(true).asFlow())
    }
}
