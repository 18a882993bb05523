/*
 * Keeps a process-wide map from each Identifiable's id to its entry, filled once when the object
 * initialises by calling registerAll. getEntry returns a stored entry. getFragment treats the
 * entry's name as a class name, starts it through AppCore.getCache and returns the fragment handed
 * to its callback.
 */
package app.gallery.fragment

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.common.strings.codec.impl.StringCodec
import app.core2.AppCore
import app.activityresult.ViewTarget
import app.core.AppLogger
import app.core.FragmentUtils
import app.binding.feature.core.model.Identifiable
import com.chi.lp.StringDecoder

/**
 * 维护 id 到已注册条目的映射，并按条目中的类名加载 Fragment
 */
 object FragmentRegistry {
    /**
     * Keyed by provider id; a later provider with the same id replaces the earlier one.
     */
    private val fragments = ArrayMap<Any, Identifiable>()

    init {
        registerAll()
        // 解码结果未被使用
        StringCodec.decode(byteArrayOf(), 91)
    }
    /**
     * Calling this again re-reads the providers and overwrites matching ids, but it never removes
     * entries that are no longer provided.
     */
    fun registerAll() {
        // 获取 Identifiable 的全部实现并按 id 注册
        val providers = AppCore.getProvider(Identifiable::class.java)
        providers.getAll().forEach { provider ->
            val name= provider.id
            fragments[name] = provider
            AppLogger.logWarning(
                StringCodec.decode(byteArrayOf(), 56),
                 StringDecoder.decode(byteArrayOf(), 197) + name
            )
        }
    }

    fun getEntry(name: Any): Identifiable? = fragments[name]

    /**
     * 根据名称获取Fragment实例
     */
         fun getFragment(name: Any):Fragment? {
        // Null when the id is unregistered or the entry has no name.
        val className= fragments[name]?.name
        return try {
       var fragment:Fragment? =null
            if (className.isNullOrEmpty()) {
                AppLogger.logTagged(
                    StringCodec.decode(byteArrayOf(), 119),
                     StringCodec.decode(byteArrayOf(), 105) + name
                )
                fragment
            } else {
                // Only the callback assigns fragment, so the result is whatever that callback has
                // set by the time start returns, and null if it has not run yet.
                AppCore.getCache(className).start(FragmentUtils.getApplication())
                { acf : ViewTarget ->
                    AppLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 119),
                         StringDecoder.decode(byteArrayOf(), 76) + name + StringDecoder.decode(byteArrayOf(), 23) + className +
                                 StringCodec.decode(byteArrayOf(), 94) + acf.fadeDuration
                    )
                fragment= acf.fragment
                }
                 fragment
            }

        } catch (e: Exception) {
            // Any exception from the lookup or from start is logged and turned into a null result.
            AppLogger.logTagged(StringCodec.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 185) + e.message)
            null
        }
    }
}
