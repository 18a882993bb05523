/*
 * Fetches a tab's message page or the tab list, each wrapped in a Resource.
 */
package app.net.service

import app.common.function.Resource
import app.feed.cpu.bridge.Section

/**
 * 协程版接口。
 */
interface MessageSuspendApi {

    suspend fun fetchMessages(tabId: String, page: Int): Resource<Section>

    suspend fun fetchTabs(): Resource<Section>
}
