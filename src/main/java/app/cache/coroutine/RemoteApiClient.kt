package app.cache.coroutine

import app.base.AppHolder
import app.common.utils.MetaDataReader
import app.sdk.core.main.network.RemoteApi

/** Holds the app server's API, made by ServiceFactory. */
class RemoteApiClient(val api: RemoteApi = ServiceFactory()) {
    companion object {
        /** The server's base URL: the manifest meta-data "api_base_url". */
        @JvmStatic
        fun getBaseUrl(): String =
            MetaDataReader.getMetaDataOrDefault(AppHolder.application, "api_base_url", "http://localhost/")
    }
}
