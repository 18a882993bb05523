/*
 * Runs as a RouterActivity that forces immersive window mode and memoizes view lookups by id in
 * viewCache3, which clearViewCache empties.
 */
package com.talmetec

import android.os.Bundle
import android.view.View
import app.support.report.WindowBarUtils
import com.talvonix.zzz.RouterActivity

/**
 * 视图缓存Activity
 * 
 * @description: 通过重写findCachedView方法实现View缓存
 */
class ViewCacheActivity : RouterActivity() {
    
    @JvmField
    var viewCache3: MutableMap<Int, View> = mutableMapOf()

    override fun initWindowAndToolbar(savedInstanceState: Bundle?) {
        WindowBarUtils.setImmersiveMode(window)
    }

    override fun clearViewCache() {
        viewCache3.clear()
    }

    override fun findCachedView(id: Int): View? {
        val view = viewCache3.getOrPut(id) {
            // An id with no view returns null without being cached, so the lookup is tried again
            // on the next call.
            findViewById<View>(id) ?: return null
        }
        return view
    }
}
