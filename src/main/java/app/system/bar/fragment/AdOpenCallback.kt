package app.system.bar.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** A fragment that styles the system bars once its view is up (or at once when it is preloaded). */
abstract class AdOpenCallback : Fragment() {

    open fun isPreload(): Boolean = false

    abstract fun initImmersionBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPreload()) initImmersionBar()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isPreload()) initImmersionBar()
    }
}
