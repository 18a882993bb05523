/*
 * Shows records from WorkRepository in a paged vertical list. createBinding inflates the layout
 * and wires the RecyclerView, and that wiring loads page 1. A scroll listener then asks for the
 * next page when downward scrolling nears the end. Each loaded page is appended to the shared
 * items list, and the whole list is handed to the adapter again on the main thread.
 */
package app.debug.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.panel.databinding.PageListBinding
import app.ui.adapter.MultiTypeAdapter
import app.ui.dialog.ViewCacheFragment
import app.work.db.Record
import app.work.db.WorkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageListFragment : ViewCacheFragment() {

    lateinit var binding: PageListBinding

    /**
     * Number of the last requested page; it starts at 1 and is incremented before each appending
     * load.
     */
    private var page: Int = 1
    private val items = ArrayList<Record>()

    private val adapter by lazy {
        MultiTypeAdapter().apply {
            this.register(Record::class, PageAdapter())
        }
    }

    companion object {
        /**
         * 无参创建
         */
        @JvmStatic
        fun create(

        ): PageListFragment {
            val args = Bundle().apply {
            }
            return PageListFragment().apply {
                arguments = args
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // 初始化 ViewBinding
        binding = PageListBinding.inflate(inflater, container, false)

        // 初始化 RecyclerView
        setupRecyclerView()

        return binding
    }

    fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PageListFragment.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Upward scrolls (negative dy) never trigger a load.
                    if (dy < 0) return

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.getItemCount()
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    // Fires only on exact equality; for example, with 20 loaded items it fires
                    // when position 16 is the last fully visible one.
                    if (lastVisibleItemPosition == totalItemCount - 4) {
                        loadPage(true)
                    }
                }
            })
        }

        // 加载初始分页
        loadFirstPage()
    }

    private fun loadFirstPage() {
        loadPage(false)
    }

    private fun loadPage(add: Boolean) {
        scope.launch {
            // add true moves to the next page, while false sets the page back to 1.
            if(add) page++
            else page = 1
            // Asks for 20 records per page; a null result leaves the list untouched.
            val list = WorkRepository.queryRecords(page, 20)
            withContext(Dispatchers.Main){
                list?.let {
                    items.addAll(it)
                    // items holds every page loaded so far, so the adapter receives the full list
                    // and notifyDataSetChanged redraws all rows.
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
