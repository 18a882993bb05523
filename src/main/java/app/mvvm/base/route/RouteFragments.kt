package app.mvvm.base.route

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** The fragment the router registers under [route], or null when the route names none. */
fun createFragmentForRoute(context: Context, route: String): Fragment? =
    ARouter.getInstance().build(route).navigation(context) as? Fragment
