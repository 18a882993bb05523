package app.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/** The app's route launcher: ARouter's, under the name its callers use. */
object Router {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    /** Starts ARouter for the application, loading its route tables. */
    @JvmStatic
    fun prepare(application: Application) = ARouter.init(application)
}
