/*
 * Resolves a fragment key into a Resource holding a Fragment and passes it to a consumer.
 * requestFragment picks the path. One decoded key builds a settings fragment synchronously through
 * PageListPresenter. Any other key is looked up with TabHelper, and its fragment stream is awaited
 * in a coroutine on the activity's lifecycleScope, so the consumer runs later and is not called if
 * that scope is cancelled first. A missing tab config, an empty stream and an error from the
 * stream are all reported as Resource.error with a message.
 */
package fragment.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.common.function.Consumer2
import app.common.function.Resource
import app.image.widget.PageListPresenter
import oOo0oooo.ooOOO00o.oOooo0o.ooOO0o.tabs.TabHelper
import app.util.text.StringDecoder
import com.chi.lp.StringCipher
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 147)
    }

    /**
     * 加载Fragment
     *
     * @param context context
     * @param key key
     */
    private suspend fun fetchFragment(context: FragmentActivity, key: String): Resource<Fragment> {
        // return@run leaves only this block, so a missing tab config becomes the block's error
        // value; the elvis fallback after the block covers a null value.
        val result: Resource<Fragment>? = run {
            val tabItem = TabHelper.findTabConfig(key)
            if (tabItem == null) {
                return@run Resource.error(message = StringDecoder.decode(byteArrayOf(), 243))
            }
            val observable = TabHelper.createFragmentStream(context, tabItem)
            try {
                // Only the first emission is used; a stream that completes empty yields null and
                // becomes an error result.
                val fragment = observable.awaitFirstOrNull()
                if (fragment != null) Resource.success(fragment) else Resource.error(message = StringCipher.decode(byteArrayOf(), 106))
            } catch (throwable: Throwable) {
                // The stack trace is printed and the exception becomes an error result, so the
                // consumer still receives a value.
                throwable.printStackTrace()
                Resource.error(message = StringDecoder.decode(byteArrayOf(), 14))
            }
        }
        return result ?: Resource.error(message = StringCipher.decode(byteArrayOf(), 146))
    }

    private fun fetchLocalFragment(context: FragmentActivity, key: String, fetchFragmentResult: Consumer2<Resource<Fragment>>) {
        val fragment = PageListPresenter.get().createSettingsFragment(0, StringDecoder.decode(byteArrayOf(), 119))
        // A null fragment from the presenter becomes an error result, and the consumer is called
        // right away on the caller's thread.
        fetchFragmentResult.accept(fragment?.let { Resource.success(it) }
                ?: Resource.error(message = StringCipher.decode(byteArrayOf(), 90)))
    }

    fun requestFragment(context: FragmentActivity, key: String, responseConsumer: Consumer2<Resource<Fragment>>) {
        when (key) {
            StringCipher.decode(byteArrayOf(), 72) -> {
                fetchLocalFragment(context, key, responseConsumer)
            }
            else -> context.lifecycleScope.launch {
                responseConsumer.accept(fetchFragment(context, key))
            }
        }
    }
}
