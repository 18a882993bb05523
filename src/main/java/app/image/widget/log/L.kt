package app.image.widget.log

import app.image.logging.TaggedLogger

/** The widget pages' logger. */
object L : TaggedLogger() {
    override var tag: String = "L"
}
