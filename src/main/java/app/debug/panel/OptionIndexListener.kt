package app.debug.panel

/** Accepts an index and ignores it. */
object OptionIndexListener : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
    }
}
