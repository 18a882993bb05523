/*
 * Serves widget requests through a delegated TabFragmentLoader except for three calls. The
 * settings fragment is a ContentFragment, and both list loads run as coroutines launched on
 * AdError2.key, each handing its Resource to the callback once loading finishes.
 */
package app.init

import androidx.fragment.app.Fragment
import app.catalog.loader.CatalogLoader
import app.common.function.Consumer2
import app.common.function.Resource
import app.image.widget.TabFragmentLoader
import app.image.widget.WidgetManager
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import app.model.compat.ContentFragment
import app.net.api2.AdError2
import kotlinx.coroutines.launch

/** The app's widget manager: the news content page and the channel lists from CatalogLoader; the rest as TabFragmentLoader. */
class AdReport : WidgetManager by TabFragmentLoader() {
    override fun createSettingsFragment(flags: Int, componentName: String): Fragment =
        ContentFragment.newInstance(flags, componentName)

    override fun loadRecentWidgets(flags: Int, callback: Consumer2<Resource<List<NewsLabel>>>) {
        AdError2.key.launch { callback.accept(CatalogLoader.getInstance().loadItems(flags)) }
    }

    override fun bindWidgetAction(info: NewsLabel, actionType: Int, callback: Consumer2<Resource<List<NewsItem>>>) {
        AdError2.key.launch {
            val result = CatalogLoader.getInstance().fetchWithFallback(info.channel, info, actionType)
            // On success the callback gets the result's items, which are null when its data is
            // null; on failure it gets the result's code and message.
            callback.accept(if (result.isSuccess) Resource.success(result.data?.items) else Resource.error(result.code, result.message))
        }
    }
}
