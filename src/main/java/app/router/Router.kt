package app.router

import com.alibaba.android.arouter.launcher.ARouter

/** The app's route launcher: ARouter's, under the name its callers use. */
object Router {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
