/*
 * Lazily builds one shared service factory from the common HTTP client and uses it to create the
 * AttributionApi that getAdService returns.
 */
package app.consent

import com.chi.lp.StringDecoder
import app.network.client.HttpClientProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import oO0ooO00.oo0O0000
import ooOO.o0ooOOoo.o0ooOOoo.o0ooOOoo.oO0O0oO_2

object ApiClient {
    /**
     * The lazy block runs once, on first access, and every later call reuses the cached factory.
     */
    private val serviceFactory: oo0O0000 by lazy {
        val httpClient = HttpClientProvider.getClient(true, false)

        val builder = oo0O0000.oo00ooo_2()
        builder.oOooo0o(StringDecoder.decode(byteArrayOf(), 162))
        builder.oO0O0oO(httpClient)
        builder.o0ooOOoo(oO0O0oO_2.oOo0oooo(Schedulers.io()))
        builder.oo00ooo(oO0ooO00.o0O.o0ooOOoo.o0ooOOoo.ooOO())
        // This is the block's last expression, so its result becomes the lazy value.
        builder.ooOO0o()
    }

    private val tag = StringDecoder.decode(byteArrayOf(), 226)

    @JvmName("serviceFactoryOf")
    private fun getServiceFactory(): oo0O0000 = serviceFactory

    fun getAdService(): AttributionApi {
        return getServiceFactory().oo00ooo(AttributionApi::class.java)
    }
}
