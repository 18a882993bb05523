/*
 * Adapts an RxJava Scheduler to Executor, so each submitted Runnable runs through that scheduler
 * immediately, with no delay.
 */
package app.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * 将 Scheduler 适配为 Executor 的简单包装。
 */
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
  override fun execute(command: Runnable) {
    scheduler.scheduleDirect(command)
  }
}
