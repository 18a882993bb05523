package app.debug.panel

/** Accepts an index and ignores it. */
object SwitchIndexListener : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
    }
}
