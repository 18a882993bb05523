package app.progress.viewmodel

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.fragment.BaseViewModel
import app.launch.intent.routing.IntentRouter
import app.navigation.launch.SplashGate
import app.common.function.Consumer2
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The loading screen's work: runs its start tasks in order, publishing the progress in percent:
 * the splash gate (the session, or its time running out), then opening the home screen.
 */
class ProgressViewModel : BaseViewModel() {

    companion object {
        const val HOME_ACTIVITY = "com.home.screen.MainActivity"
        const val STEP_MILLIS = 40L
    }

    /** One start task: its share of the bar, and its work, which answers whether the start may go on. */
    class Task(val weight: Int, val run: suspend (Fragment) -> Boolean)

    private val progress = MutableLiveData(0f)

    fun getProgressLiveData(): LiveData<Float> = progress

    fun tasks(): List<Task> = listOf(Task(50) { fragment -> passSplashGate(fragment) }, Task(50) { fragment -> openHome(fragment) })

    /** Runs the tasks for [fragment]; answers false as soon as one fails. */
    suspend fun runTasksForFragment(fragment: Fragment): Boolean {
        val all = tasks()
        val total = all.sumOf { it.weight }.toFloat()
        var done = 0
        for (task in all) {
            val start = done * 100f / total
            val end = (done + task.weight) * 100f / total
            var value = start
            while (value < end) {
                progress.value = value
                delay(STEP_MILLIS)
                value += 5f
            }
            if (!task.run(fragment)) return false
            done += task.weight
            progress.value = end
        }
        return true
    }

    private suspend fun passSplashGate(fragment: Fragment): Boolean {
        val activity = fragment.activity ?: return false
        return suspendCancellableCoroutine { continuation ->
            SplashGate.getInstance().start(activity, Consumer2 { continuation.resume(it) })
        }
    }

    private fun openHome(fragment: Fragment): Boolean {
        val context = fragment.context ?: return false
        val intent = Intent().setClassName(context, HOME_ACTIVITY)
        context.startActivity(IntentRouter.applyTo(intent))
        return true
    }
}
