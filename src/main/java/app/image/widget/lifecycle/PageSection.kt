package app.image.widget.lifecycle

/** The page item selected in the reader (ReaderConfig.selectedItem): told the status and the selected category. */
interface PageSection {
    fun notifyStatus(status: Int, category: String?, hasEvent: Boolean)
}
