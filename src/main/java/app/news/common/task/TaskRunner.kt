package app.news.common.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the news feed's background refreshes run in: one failed task does not cancel the others. */
object TaskRunner {
    @JvmField
    val shared: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
