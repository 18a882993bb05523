package app.common.util.http.interceptor

import ads.sdk.core.SdkManager
import app.net.api2.NetworkClient
import okhttp3.Interceptor

/** NetworkClient's header interceptor with the device's user agent as its value. */
class HeaderInterceptor : Interceptor by NetworkClient.HeaderInterceptor(SdkManager.getUserAgent())
