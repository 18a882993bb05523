package app.flowstate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.common.function.Consumer2
import app.navigation.launch.PermissionHelper

/** The step that shows the consent dialogs over [activity]; answers whether they were agreed to. */
class ActivityFlowFactory(private val activity: FragmentActivity) : () -> FlowSpec {
    override fun invoke(): FlowSpec {
        val done = MutableLiveData<Boolean>()
        PermissionHelper.requestPermissionsWithCheck(activity, Consumer2 { done.postValue(it) })
        return FlowSpec(stateKey = "consent", timeoutMs = -1L, isActivityFactory = true, flow = done.asFlow())
    }
}
