package app.feature.page

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.AdCallbackWrapper
import app.base.BaseActivity
import app.storage.cache.MemoryCache as InstanceCache
import app.log.LogFacade
import app.feature.web.ui.databinding.AdError2
import app.service.api.ObjectHandler
import app.binding.ui.NavigationHub
import app.router.Router
import app.secure.text.codec.impl.TextDecoder
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

class AdBase : AdCallbackWrapper<AdError2>() {

    var binding: WebHandlerProvider? = null

    @JvmField
    var url: String = ""

    @JvmField
    var pageTag: String = ""

    @JvmField
    var handlerKey: String = TextDecoder.decode(byteArrayOf(), 44)

    @JvmField
    var state: Boolean = false

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): AdError2 {
        return AdError2.inflate(layoutInflater, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val decodedString = StringDecoder.decode(byteArrayOf(), 90)
        // Copies the stored route arguments into the public fields of this page
        val args = InstanceCache.getInstance().get(decodedString) as Navigator.RouteRequest? ?: return
        args.fillPageParams(this)


        val fragment = Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 215)).navigation()
        if (fragment is WebHandlerProvider) {
            binding = fragment
        }

        viewBinding.bindCore(core)
        if (handlerKey.isNullOrEmpty()) {
            handlerKey = TextDecoder.decode(byteArrayOf(), 190)
        }
        val handler = binding?.getWebHandler(handlerKey)
        core.setupWebView(viewBinding.persistent, pageTag, handler, state)
        handler?.bindLifecycle(requireActivity(), requireActivity(), viewBinding.persistent)
        core.setUrl(url)
        viewBinding.fullscreen.setOnClickListener {
            core.loadCurrentUrl(viewBinding.persistent)
        }
        viewBinding.persistent.loadUrl(url)
        setupScrollListener()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            viewBinding.persistent.apply { stopLoading(); destroy() }
        } catch (_: Exception) {}
    }

    private val scrollTriggered = AtomicBoolean(false)

    private fun setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.persistent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // Hands the URL to the handler once, after scrolling past two thirds of the screen height
                if (!scrollTriggered.get()) {
                    if (scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
                        val parser = NavigationHub.navigate(TextDecoder.decode(byteArrayOf(), 156)) as ObjectHandler?
                        parser?.handle(url)
                        scrollTriggered.set(true)
                    }
                }
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!core.goBackIfPossible(viewBinding.persistent)) {
                isEnabled = false
                LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 196))

                val activity = activity as? BaseActivity
                activity?.scope?.launch {
                    activity.exitPage()
                }
            }
        }
    }

    private val core: WebViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

}
