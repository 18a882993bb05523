package app.feed.pagelist

import app.image.widget.lifecycle.NewsLabel

/** Makes the list page of one channel tab. */
object LocalPageFactory {
    fun create(sourceKey: String, label: NewsLabel?): PageListFragment = PageListFragment.newInstance(sourceKey, label)
}
