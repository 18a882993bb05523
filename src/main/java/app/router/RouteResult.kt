package app.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard

/** What a started route reached: the class its path names and, for a fragment route, the fragment made. */
class RouteResult(private val postcard: Postcard, private val target: Any?) {
    fun destination(): Class<*>? = postcard.destination

    fun target(): Any? = target
}

/** Starts the route from [context] and hands what it reached to [onResult]. */
fun Postcard.navigate(context: Context, onResult: (RouteResult) -> Unit) {
    onResult(RouteResult(this, navigation(context)))
}
