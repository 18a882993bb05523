package app.debug.panel

/** Accepts an index and ignores it. */
object SliderIndexListener : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
    }
}
