/*
 * Shows a web page in a WebView under a title bar, with a progress bar, a retry view, a close
 * button and a banner. A caller launches it through the companion startActivity, which packs the
 * title, URL and mode into intent extras and keeps a single finish callback in companion state.
 * initIntentData reads those extras back with the same keys, finishes at once when the URL is
 * empty, and otherwise has the view model set up and load the WebView. observeData ties the view
 * model's LiveData to the views. onDestroy destroys the WebView and then runs and clears the
 * callback.
 */
package com.selnobex.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.BaseBindingActivity
import app.image.widget.ReaderConfig
import app.databinding.aggregate.ConsoleLog as AppLogger
import app.keyboard.StatusBarHelper
import app.common.function.Consumer2
import app.webview.ui.browser.BrowserViewModel
import app.core.feature.home.databinding.AdError2
import app.widget.WidgetUpdater
import app.text.codec.strings.internal.TextDecoder
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import com.cachewidget.WidgetProvider

class WebPageActivity : BaseBindingActivity<AdError2, BrowserViewModel>() {

    companion object {
        @JvmField
        val lookupKey1: String = StringDecoder.decode(byteArrayOf(), 82)

        @JvmField
        val lookupKey2: String = TextDecoder.decode(byteArrayOf(), 215)

        @JvmField
        val lookupKey3: String = StringDecoder.decode(byteArrayOf(), 250)

        @JvmField
        val defaultUrl: String = "${lookupKey1}"

        // 页面关闭时回调一次，随后清空
        private var finishCallback: Consumer2<Boolean>? = null

        /**
         * These values travel as the mode extra; only MODE_CLEAR_CACHE changes behaviour in
         * initIntentData, while MODE_DEFAULT and MODE_RELOAD take the same path.
         */
        const val MODE_DEFAULT = 0
        const val MODE_RELOAD = 1
        const val MODE_CLEAR_CACHE = 2

        /**
         * 启动 WebPageActivity
         */
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            mode: Int,
            finishCallback: Consumer2<Boolean>? = null
        ) {
            // Each extra key is built by the same decoder call and argument that initIntentData
            // uses to read it back, so a key changed here must be changed there too.
            val intent = Intent(context, WebPageActivity::class.java).apply {
                // 如果context不是activity上下文再添加 FLAG_ACTIVITY_NEW_TASK 标志
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                putExtra(TextDecoder.decode(byteArrayOf(), 81), title)
                putExtra(StringDecoder.decode(byteArrayOf(), 205), url)
                putExtra(StringDecoder.decode(byteArrayOf(), 99), mode)
            }

            // The callback lives in the companion, so only the most recent launch's callback is
            // kept, and a second launch replaces one that has not fired yet.
            Companion.finishCallback = finishCallback
            context.startActivity(intent)
        }
    }

    private var title: String = ""
    private var url: String = ""
    private var mode: Int = MODE_DEFAULT

    override fun getLayoutResId(): Int = R.layout.jv8

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this)[BrowserViewModel::class.java]
    }

    override fun initIntentData(savedInstanceState: Bundle?) {
        // Missing extras, or a null intent, fall back to an empty title, an empty URL and
        // MODE_DEFAULT.
        title = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 81)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 205)) ?: ""
        mode = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 99), MODE_DEFAULT) ?: MODE_DEFAULT

        // 打印活动信息
        AppLogger.d(
            StringDecoder.decode(byteArrayOf(), 85),
            StringDecoder.decode(byteArrayOf(), 107) + title + TextDecoder.decode(byteArrayOf(), 89) + url +
                TextDecoder.decode(byteArrayOf(), 47) + mode
        )

        // With no URL the page finishes before touching the bindings or the view model, but
        // onDestroy still runs and fires the callback with true.
        if (url.isEmpty()) {
            AppLogger.w(TextDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 102))
            finish()
            return
        }

        binding.title.text = title

        // In cache-clearing mode the widget tag is removed and widgets are refreshed before the
        // page loads.
        if (mode == MODE_CLEAR_CACHE) {
            WidgetProvider.deleteTag("")
            WidgetUpdater.update()
        }

        // The WebView is set up and configured before loadUrl, so the first load already uses
        // those settings; the banner is attached last.
        viewModel.setupWebView(binding.webView)
        viewModel.configureSettings(binding.webView)
        viewModel.loadUrl(binding.webView, url)
        viewModel.showBanner(this, binding.bannerContainer)
    }

    override fun setupViews() {
        StatusBarHelper.applyTransparentBars(window)
        // 确保状态栏图标颜色（深色为主）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window?.decorView
            // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, and this
            // assignment replaces any UI flags set earlier.
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        val container = binding.stateLayout.stateView
        // The retry view starts hidden; after this only the errorState observer changes its
        // visibility.
        container.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            handleCloseButtonClick()
        }

        // The back button always finishes, unlike the close button and system back, which step
        // back through WebView history first.
        binding.backButton.setOnClickListener {
            finish()
        }

        // A retry prefers the view model's pendingUrl and falls back to the URL from the intent.
        binding.stateLayout.stateView.setOnClickListener {
            // 重新加载URl
            viewModel.loadUrl(binding.webView, viewModel.pendingUrl ?: url)
        }
    }

    override fun observeData() {

        // Each emission reads the current level from FontScaleManager rather than the emitted
        // value, then applies it as WebView text zoom.
        ReaderConfig.get().resultLiveData.observe(this) {
            val fontLevel = FontScaleManager.instance.fontLevel
            viewModel.applyTextZoom(binding.webView, fontLevel)
        }

        // Null page titles are ignored, so the title from the intent stays shown until the page
        // supplies one.
        viewModel.pageTitle.observe(this) { title ->
            if (title != null) {
                binding.title.text = title
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        viewModel.progress.observe(this) { progress ->
            binding.progressBar.progress = progress
        }

        viewModel.errorState.observe(this) { isError ->
            if(isError)
                binding.stateLayout.stateView.visibility = View.GONE
            else
                binding.stateLayout.stateView.visibility = View.VISIBLE
        }
    }

    /**
     * 处理关闭按钮点击：WebView 可以后退则后退，否则结束 Activity
     */
    private fun handleCloseButtonClick() {
        // Example: after following two links, two presses go back twice and a third press closes
        // the page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * 返回上一页或结束Activity
     */
    override fun onBackPressed() {
        handleCloseButtonClick()
    }

    override fun onDestroy() {
        // 从父容器中移除 WebView 并销毁
        (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()

        // 通知启动方页面已关闭
        finishCallback?.accept(true)
        // Clearing the callback means it runs at most once; because it is shared, destroying any
        // instance fires whatever callback is stored at that moment.
        finishCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the WebView suspends and resumes its own work along
        // with the Activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

}
