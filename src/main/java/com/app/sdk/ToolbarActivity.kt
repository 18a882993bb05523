/*
 * Hosts routed screens inside a layout with a toolbar, and keeps the toolbar title in step with
 * the activity title. The layout is bound in initWindowAndToolbar, which must run before
 * getContainerId, setTitle or the toolbar are used, because binding is lateinit. Views found by id
 * are cached in a map until clearViewCache is called.
 */
package com.app.sdk

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.ui.databinding.ToolbarBinding
import app.support.report.WindowBarUtils
import com.jcx.SharpMag.R
import com.talvonix.zzz.RouterActivity

/**
 * 带 Toolbar 的 RouterActivity
 *
 * 继承自 RouterActivity，绑定 ToolbarBinding 布局，
 * 为 Toolbar 设置返回按钮并将标题同步到 Toolbar。
 * containerId 取自布局中的容器视图。
 */
class ToolbarActivity : RouterActivity() {

    private lateinit var binding: ToolbarBinding

    /**
     * Reads the id from the bound layout, so it throws if called before initWindowAndToolbar has
     * assigned binding.
     */
    override fun getContainerId(): Int = binding.container.id

    override fun initWindowAndToolbar(savedInstanceState: Bundle?) {
        // Assigning binding here is what makes every other binding access in this class valid.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar)
        val win = window
        WindowBarUtils.setTransparentStatusBar(win)

        // Setup toolbar
        binding.appBar.toolbar.setNavigationOnClickListener { onBackPressed() }

    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Passes the same text to the toolbar after the activity title is set, so both show one
        // title.
        binding.appBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBar.toolbar.setTitle(titleId)
    }

    private val cache = mutableMapOf<Int, View>()
    override fun clearViewCache() = cache.clear()
    override fun findCachedView(id: Int): View? {
        // Only views that are found are stored, so a missing id is searched again on each call
        // until it appears.
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }
}
