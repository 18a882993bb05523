package app.cache.pages

import app.router.Router
import com.alibaba.android.arouter.core.LogisticsCenter

/** The pages that link paths open: a path finds the page the route table holds under it, kept once found. */
class PageCache private constructor() {

    private val pages = HashMap<String, String>()

    /** Hands [onFind] the route of the page registered under [path], or "" when none is. */
    fun findPage(path: String, params: String?, onFind: (String) -> Unit) {
        val page = pages[path] ?: try {
            LogisticsCenter.completion(Router.build(path))
            path.also { pages[path] = it }
        } catch (e: RuntimeException) {
            ""
        }
        onFind(page)
    }

    companion object {
        @JvmStatic
        val holder = PageCache()
    }
}
