package app.ads.core.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewActivityFinder(
    private val container: ViewGroup
) : ActivityProvider {

    override fun getActivity(): Activity? = findActivity(container.context)

    fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context

            is ContextWrapper -> {
                val base = context.baseContext
                if (base is Activity) base else null
            }

            else -> null
        }
    }
}
