package app.debug.panel

/** Accepts an index and ignores it. */
object ConfigIndexListener : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
    }
}
