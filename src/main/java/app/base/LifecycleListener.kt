package app.base

import androidx.fragment.app.Fragment

/** Told when a fragment pauses and resumes. */
interface LifecycleListener {
    fun onPaused(fragment: Fragment)

    fun onResumed(fragment: Fragment)
}
