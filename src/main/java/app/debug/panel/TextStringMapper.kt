package app.debug.panel

/** Returns the given text unchanged. */
object TextStringMapper : (String) -> CharSequence {

    override fun invoke(primaryText: String): CharSequence {
        return primaryText
    }
}
