/*
 * A named section with an optional NewsItem list and NewsLabel segment, both null until set, plus
 * a label.
 */
package app.feed.cpu.bridge

import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel

/** 一个板块：名称、条目列表、区段标记与标签文本。 */
open class Section(open val name: String) {
    var items: List<NewsItem>? = null

    var segment: NewsLabel? = null
    var label: String = ""
}
