/*
 * Loads a paged list and splices ad entries into it. fetchPage asks the data source for page 1 on
 * refresh or the next page otherwise, and publishes the result to one of two LiveData streams.
 * insertAds keeps offset and first-load state across calls, so the ad spacing carries on from one
 * batch to the next until reset starts it over.
 */
package app.feed.pagelist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.tracking.AdLoader
import app.common.function.Resource
import app.core.util.text.codec.TextDecoder
import app.feed.cpu.bridge.Section
import app.feed.cpu.bridge.Span
import app.feed.cpu.data.ItemDataSource
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsLabel
import app.lifecycle.dispatch2.AdapterBinder
import app.net.api2.AdError2
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

// 資料管理類別
class ItemRepository(private val dataSource: ItemDataSource) {


    companion object {
        const val DEBUG = true
        @JvmField
        val PREFS_KEY = StringDecoder.decode(byteArrayOf(), 184)
        private  val CACHE_KEY = StringDecoder.decode(byteArrayOf(), 195)
    }


    val resultLiveData = MutableLiveData<Resource<Section>>()

    val refreshLiveData = MutableLiveData<Resource<Section>>()
    /**
     * Last page number fetched successfully; zero until the first success, so the first
     * non-refresh request asks for page 1.
     */
    private var pageCounter = AtomicInteger(0)
    /**
     * Items left after the last inserted ad, subtracted from the spacing so the next batch keeps
     * the same gap.
     */
    private var pageOffset = 0
    private var firstLoad = true

    // 获取插入间隔：首次加载与后续加载取不同的配置值
    private val pageSize: Int
        get() = if (firstLoad) ReaderConfig.get().columnCount else ReaderConfig.get().prefetchCount

    /**
     * 根据标签获取单个数据项
     * @param id 标签，可为空
     */
    suspend fun loadItem(id: NewsLabel?) {
        dataSource.fetchItem(id)?.let { item -> resultLiveData.value = Resource.success(item) }
    }

    /**
     * 在数据列表中按间隔插入广告
     * @param context 上下文
     * @param reset 是否重置状态（强制重新插入）
     * @param items 原始数据列表
     * @return 插入广告后的新列表
     */
    fun insertAds(
        context: Context,
        reset: Boolean,
        items: List<Any>
    ): List<Any> {
        // When preloadEnabled is set, no ads are inserted and the stored offset state is left
        // unchanged.
        if (ReaderConfig.get().preloadEnabled) return items  // 条件成立时直接返回原列表
        val mutableItems = items.toMutableList()
        // 重置逻辑
        if (reset) {
            firstLoad = true
            pageOffset = 0
        }

        // Example: reset, columnCount 3, prefetchCount 5, ten items: ads go in at 3 and 9 (size
        // 12), nextItem ends at 15, pageOffset becomes 12 - 10 = 2, and the next batch starts at 5
        // - 2 = 3.
        var nextItem = pageSize - pageOffset
        if (nextItem < 0) nextItem = 0  // 防止负数索引

        // 循环插入广告（按间隔）
        while (nextItem < mutableItems.size) {
            val ad = AdapterBinder.spanStart(nextItem + 1)
            val j = AdapterBinder.spanEnd(nextItem + 1)
            mutableItems.add(nextItem, Span(StringDecoder.decode(byteArrayOf(), 66), ad, j))
            // After the first ad, the spacing switches from columnCount to prefetchCount.
            firstLoad = false


            // The extra one steps over the ad just inserted.
            nextItem += pageSize +1
        }
        pageOffset = mutableItems.size - (nextItem - pageSize)

        return mutableItems
    }

    /**
     * 分页加载数据
     * @param id 请求标识
     * @param refresh 是否为刷新操作
     * @param label 标签信息，可为空
     */
    fun fetchPage(id: String, refresh: Boolean, label: NewsLabel?) {
        AdError2.key.launch {
            if (!ReaderConfig.get().preloadEnabled) {
                if (AdLoader.get().getPlacementState(TextDecoder.decode(byteArrayOf(), 240)) < 2) AdLoader.get().loadIfNotCached(TextDecoder.decode(byteArrayOf(), 201))
            }

            // 计算目标页码：刷新为第 1 页，否则下一页
            val targetPage = if (refresh) 1 else pageCounter.get() + 1
            // 请求分页数据
            val result = dataSource.fetchPageData(id, label, targetPage)

            // 更新当前页计数（此时请求已成功）
            if (result.isSuccess) pageCounter.set(targetPage)

            if (refresh) {
                // 先更新 LiveData（UI 立即渲染）
                resultLiveData.value = result
                // 如果请求失败，再去拉取单条补充数据
                if (!result.isSuccess) loadItem(label)
            } else {
                // 非刷新时更新另一个 LiveData
                refreshLiveData.value = result
            }
            if (!ReaderConfig.get().preloadEnabled) {
                if (AdLoader.get().getPlacementState(TextDecoder.decode(byteArrayOf(), 236)) < 4) AdLoader.get().loadIfNotCached(TextDecoder.decode(byteArrayOf(), 246))
            }
        }
    }
}
