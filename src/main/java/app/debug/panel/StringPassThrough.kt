/*
 * Returns the given string unchanged, as a string-to-text function.
 */
package app.debug.panel

object StringPassThrough : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return p1
    }
}
