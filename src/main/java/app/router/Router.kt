package app.router

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's route launcher: ARouter's, under the name its callers use. */
object Router {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    /** A route request for [path], as the screens start it (see [navigate]). */
    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** Starts ARouter for the application, loading its route tables. */
    @JvmStatic
    fun prepare(application: Application) = ARouter.init(application)
}
