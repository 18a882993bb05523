package app.image.widget

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.image.widget.lifecycle.NewsChannel
import app.image.widget.lifecycle.PageSection
import app.image.widget.lifecycle.WidgetLifecycle
import app.common.function.Resource
import app.cache.coroutine.RemoteApiClient
import com.chi.lp.StringDecoder

class ReaderConfig {
    companion object ReaderConfigCompanion {
        @JvmField
        val defaultKey: String = StringDecoder.decode(byteArrayOf(), 0xE3)
        private val instanceLazy: Lazy<ReaderConfig> = lazy { ReaderConfig() }

        @JvmStatic
        fun get(): ReaderConfig = instanceLazy.value

        @JvmStatic
        fun getInstance(): ReaderConfig = get()

        val instance: ReaderConfig
            @JvmName("instance") get() = get()
    }

    // 当前选中的页面项
    var selectedItem: PageSection? = null

    // 当前选中的索引
    var selectedIndex = 0

    // 当前结果数据
    val resultLiveData = MutableLiveData<Resource<NewsChannel>>()

    // 字体缩放比例
    val fontScaleLiveData: MutableLiveData<Float> = FontScaleManager.getInstance().fontScaleLiveData

    // 是否显示封面
    var showCover = true

    // 是否启用缓存
    var cacheEnabled = true

    // 缓存超时时间 (毫秒)
    var cacheTimeoutMillis = 3 * 60 * 1000L

    // 是否启用预加载
    var preloadEnabled = true

    // 设置列数
    var columnCount = 1

    // 设置预加载数量
    var prefetchCount = 3

    // 设置重试次数
    var retryCount = 3

    // The feed server's base URL: the app's API base-URL setting
    val currentKey: String get() = RemoteApiClient.getBaseUrl()

    // 页面项缓存 - key: 页面标识, value: WidgetLifecycle对象列表
    val pageCache: MutableMap<String, MutableList<WidgetLifecycle>> = ArrayMap()

    /**
     * 移除指定页面的缓存
     * @param key 缓存标识符
     */
    fun removeCache(key: String) {
        pageCache.remove(key)
    }

    fun withFontLevel(n: Int): ReaderConfig {
        FontScaleManager.getInstance().setFontLevel(n)
        return this
    }

    // 当前字体等级
    fun getFontLevel(): Int {
        return FontScaleManager.getInstance().getFontLevel()
    }

    fun getCurrentResult(): NewsChannel? {
        return resultLiveData.value?.data
    }

    /**
     * 添加页面项到指定键的列表中
     * @param key 页面标识
     * @param pageItem 页面项对象
     * @return 当前配置实例
     */
    fun addPageItem(key: String, pageItem: WidgetLifecycle): ReaderConfig {
        val items = pageCache.getOrPut(key) { mutableListOf() }
        items.add(pageItem)
        return this
    }

    /**
     * 获取指定键的页面列表
     * @param key 页面标识
     * @return 页面项列表，如果不存在则返回 null
     */
    fun getPagesForKey(key: String): MutableList<WidgetLifecycle>? {
        return pageCache[key]
    }
}
