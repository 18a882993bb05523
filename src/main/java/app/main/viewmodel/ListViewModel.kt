/*
 * Exposes a paged list of NewsLabel items to the UI and hands out one ItemRepository per label,
 * all sharing this view model's data source.
 */
package app.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.function.Resource
import app.feed.cpu.data.ItemDataSource
import app.feed.pagelist.ItemRepository
import app.image.widget.lifecycle.NewsLabel
import app.viewmodel.BaseViewModel

class ListViewModel(private val dataSource: ItemDataSource) : BaseViewModel() {
    companion object {
        @JvmField
        val LOG_TAG = com.chi.lp.StringDecoder.decode(byteArrayOf(), 192)
    }

    // 供 UI 觀察的 LiveData
    val itemsLiveData = MutableLiveData<Resource<List<NewsLabel>>>()

    // 儲存每個 NewsLabel 對應的 ItemRepository
    val viewModels = HashMap<NewsLabel?, ItemRepository>()

    // 載入指定頁的資料
    fun loadPage(page: Int) {
        launch {
            val data = dataSource.fetchItems(page)
            // The fetched Resource is posted as is, whether it succeeded or failed.
            itemsLiveData.value = data

        }
    }

    // 取得對應的 ItemRepository（若不存在則建立）
    fun getViewModel(label: NewsLabel?): ItemRepository {
        // Repositories are cached by label, including a null label, so repeated calls return the
        // same instance and its paging state.
        var viewModel = viewModels[label]
        if (viewModel == null) {
            viewModel = ItemRepository(dataSource)
            viewModels[label] = viewModel
        }
        return viewModel
    }
}
