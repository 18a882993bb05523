package app.debug.panel

/** Accepts an index and ignores it. */
object DateIndexListener : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
    }
}
