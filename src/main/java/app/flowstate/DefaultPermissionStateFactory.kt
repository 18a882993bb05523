package app.flowstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.navigation.launch.PermissionHelper

/** The step that records the first launch time (PermissionHelper.recordFirstLaunch); done at once. */
object DefaultPermissionStateFactory : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        PermissionHelper.recordFirstLaunch()
        return FlowSpec(stateKey = "log", timeoutMs = -1L, isActivityFactory = false, flow = MutableLiveData(true).asFlow())
    }
}
