/*
 * Feeds ViewPager2 pages from a replaceable list of FragmentPageItem entries. The page count
 * follows the list size, and update replaces the whole list before refreshing every page.
 */
package app.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pager.item.FragmentPageItem
import java.util.ArrayList

class TabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    private val fragmentItems: MutableList<FragmentPageItem> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        // An item's stored fragment is reused when present; otherwise the item builds a new one.
        val fragment = fragmentItems[position].fragment
        return fragment
            ?: fragmentItems[position].createFragment()
    }

    override fun getItemCount(): Int {
        return fragmentItems.size
    }

    /**
     * Read-only view of the same backing list that update mutates.
     */
    val list: List<FragmentPageItem>
        get() = fragmentItems

    fun update(list: List<out FragmentPageItem>?) {
        fragmentItems.clear()
        // A null or empty list leaves the adapter with zero pages.
        if (null != list && list.isNotEmpty()) {
            fragmentItems.addAll(list)
        }
        notifyDataSetChanged()
    }
}
