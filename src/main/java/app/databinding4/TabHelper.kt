/*
 * Helpers over lists of FragmentPageItem: filterVisible returns a new list with only the enabled
 * items, and showTabs creates and attaches a fragment for each enabled item. showTabs logs a
 * warning for each disabled item and skips it. It also logs one warning before the loop and one
 * after it, even when the list is empty.
 */
package app.databinding4

import app.log.LogFacade
import app.pager.item.FragmentPageItem
import app.text.codec.StringCodec
import com.chi.lp.StringDecoder

object TabHelper {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), 182)

    /**
     * Filters tabs by enabled state
     */
    fun filterVisible(list: List<FragmentPageItem>): List<FragmentPageItem> {
        // Removing through the iterator of a copy keeps the caller's list intact, and an empty
        // input gives an empty list.
        val result = list.toMutableList()
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            if (!iterator.next().isEnabled) {
                iterator.remove()
            }
        }
        return result
    }

    fun showTabs(list: List<FragmentPageItem>) {
        LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 79))
        
        for (item in list) {
            if (!item.isEnabled) {
                LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 205) + item.title + StringDecoder.decode(byteArrayOf(), 9))
                continue
            }

            // Isolate failures so one bad page does not break the others.
            val fragment = try {
                item.createFragment()
            } catch (e: Throwable) {
                e.printStackTrace()
                // A failed createFragment still reaches setFragment, which is then called with
                // null.
                null
            }

            item.setFragment(fragment)
        }

        LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 127), StringCodec.decode(byteArrayOf(), 97))
    }

}
