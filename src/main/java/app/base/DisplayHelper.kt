package app.base

/** Screen sizes for dialogs and panels sized as a share of the screen. */
object DisplayHelper {

    val ScreenMetrics = app.base.ScreenMetrics

    fun screenWidth(): Int = ScreenMetrics.width()

    fun getScreenWidth(): Int = ScreenMetrics.width()
}
