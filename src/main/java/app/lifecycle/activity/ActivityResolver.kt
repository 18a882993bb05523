/*
 * Walks a Context's wrapper chain to find its Activity, and findLifecycleOwner() builds on that
 * result to get a LifecycleOwner.
 */
package app.lifecycle.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * 从 Context 中解析 Activity 和 LifecycleOwner
 */
object ActivityResolver {

    /**
     * 从 Context 中查找 Activity
     */
    fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx != null) {
            // Application and Service stop the search with null before their ContextWrapper base
            // is followed, and any other context that is not a wrapper ends the loop.
            when (ctx) {
                is Activity -> return ctx
                is Application, is Service -> return null
                is ContextWrapper -> ctx = ctx.baseContext
                else -> ctx = null
            }
        }
        return null
    }

    /**
     * 从 Context 中获取 LifecycleOwner
     */
    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        val activity = findActivity(context) ?: return null
        // Only a FragmentActivity is returned as the owner, so a plain Activity yields null.
        return if (activity is FragmentActivity) activity else null
    }
}
