package app.flowstate

import kotlinx.coroutines.flow.Flow

/**
 * One step of the splash/permission flow, as ActionGate's factories build it: the key it reports under,
 * how long it may take (-1: no limit), whether it needs the activity, and the flow that answers once the
 * step is done (true: go on).
 */
data class FlowSpec(
    val stateKey: String,
    val timeoutMs: Long,
    val isActivityFactory: Boolean,
    val flow: Flow<Boolean>,
)
