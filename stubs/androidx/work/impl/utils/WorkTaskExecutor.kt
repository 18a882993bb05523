/*
 * Stand-in for the WorkManager task executor the start-up names: the served work-runtime 2.8.1 has no
 * androidx.work.impl.utils.WorkTaskExecutor. It runs WorkManager's bookkeeping tasks in order on one
 * background thread.
 */
package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class WorkTaskExecutor : Executor by Executors.newSingleThreadExecutor({ r -> Thread(r).apply { isDaemon = true } })
