package app.databinding.mapper22

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import com.ads.sdk.core.AdCore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chi.lp.StringDecoder
import com.common.text.codec.decode.ByteStringDecoder
import com.velraria.info.traits.DeviceTraits
import com.jallelia.wallpaper.LiveWallpaperService
import app.binding.holder.BinderHolder
import app.overlay.touch.WallpaperOverlay
import app.log.LogFacade

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 动态壁纸统一控制器。
 *
 * 持有 [WallpaperOverlay] 引用，并将预览加载、壁纸状态刷新、激活请求/等待、
 * 初始化等操作集中在此。
 */
object LiveWallpaperController {
    /**
     * 壁纸生效状态 LiveData：`true` 表示本应用壁纸已生效，`false` 表示未生效。
     * 由 [requestWallpaperActivation] 与 [refreshWallpaperState] 写入。
     */
    private var activeState = MutableLiveData<Boolean>()

    /**
     * 待处理的壁纸状态检查 LiveData。
     * [awaitStateCheck] 将其置 `true`；[requestWallpaperActivation] 等待它的第一个值，
     * 5 秒内无值则视为超时。
     */
    private var pendingState = MutableLiveData<Boolean>()

    /**
     * 动态壁纸服务引用，可通过 [registerService] 注册（仅首次生效），也可直接赋值。
     */
    var service: WallpaperOverlay? = null

    /** 保证 [registerService] 仅执行一次的原子标志位。 */
    private val initialized = AtomicBoolean(false)

    /** 本类内部协程作用域，使用 `Dispatchers.IO` + `SupervisorJob`。 */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 获取本类绑定的命名日志器。
     *
     * 见 [LogFacade].
     */
    private val logger get() = LogFacade.getTaggedLogger(
        StringDecoder.decode(byteArrayOf(), 65)
    )

    /**
     * 公开只读 LiveData，允许 UI 层通过 `observe()` 监听壁纸生效状态。
     */
    fun observeActiveState(): LiveData<Boolean> = activeState

    /**
     * 检查控制器是否已完成 [registerService] 初始化。
     */
    fun isInitialized(): Boolean = initialized.get()

    /**
     * 注册壁纸服务引用。
     *
     * 使用 [AtomicBoolean.compareAndSet] 保证仅执行一次——再次调用不会覆盖已有引用。
     */
    fun registerService(newService: WallpaperOverlay) {
        if (initialized.compareAndSet(false, true)) {
            this.service = newService
        }
    }


    /**
     * 发起壁纸激活流程。
     *
     * 调用链:
     *   1. [isWallpaperActive] 预检——如果壁纸已是本应用，直接发布 true 并上报事件
     *   2. 否则重置 LiveData，并启动带本应用壁纸服务组件的 Intent
     *   3. 在 Application 上下文中使用 `FLAG_ACTIVITY_NEW_TASK`
     *   4. 启动 5 秒超时 → [pendingState] 无值则发布 [activeState] 为 false
     */
    fun requestWallpaperActivation(context: Context) {
        // 如果壁纸已经是当前应用，直接设置状态，跳过激活流程。
        if (isWallpaperActive(context)) {
            logger.warnRaw(StringDecoder.decode(byteArrayOf(), 113))
            activeState.value = true
            AdCore.report(
                event = ByteStringDecoder.decode(byteArrayOf(), 251),
                params = mapOf(StringDecoder.decode(byteArrayOf(), 130) to StringDecoder.decode(byteArrayOf(), 132))
            )
            return
        }

        // 仅在需要启动壁纸激活流程时才重置 LiveData。
        resetLiveData()

        val action = StringDecoder.decode(byteArrayOf(), 135)

        val intent = Intent(action).apply {
            // put liveWallpaperService information to intent
            putExtra(
                ByteStringDecoder.decode(byteArrayOf(), 117),
                ComponentName(
                    context.packageName,
                    LiveWallpaperService::class.java.name
                )
            )
            // 从 Application 上下文启动需要 FLAG_ACTIVITY_NEW_TASK
            if (context is android.app.Application) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            activeState.value = false
            logger.traceRaw(ByteStringDecoder.decode(byteArrayOf(), 222) + e.message)

        }

        // 超时处理：如果 5 秒内 pendingState 没有任何值，发布 activeState 为 false
        scope.launch {
            val result = withTimeoutOrNull(5000) {
                val value = pendingState.asFlow().first()
                logger.warnRaw(
                    ByteStringDecoder.decode(byteArrayOf(), 49) + value
                )
                value
            }
            if (result == null) {
                logger.warnRaw(StringDecoder.decode(byteArrayOf(), 150))
                activeState.postValue(false)

            }
        }
    }

    /**
     * 引导用户将本应用设为当前壁纸的入口方法。
     *
     * 调用链:
     *   1. [DeviceTraits.isSupported] 检查——不支持则直接返回
     *   2. [isWallpaperActive] 预检——已激活则跳过
     *   3. 通过 [BinderHolder] 提供的 provider 打开本应用壁纸服务对应的页面
     *   4. 延时 5 秒后再打开一次同一页面
     */
    fun applyWallpaper(context: Context) {
        if (!DeviceTraits.isSupported()) {
            logger.warnRaw(ByteStringDecoder.decode(byteArrayOf(), 240))
            return
        }

        // 预检壁纸当前状态，已激活则跳过
        if (isWallpaperActive(context)) {
            logger.warnRaw(StringDecoder.decode(byteArrayOf(), 49))
            return
        }


        logger.warnRaw(StringDecoder.decode(byteArrayOf(), 211))
        val provider = BinderHolder.INSTANCE.getThirdBinder()
        provider?.openPage(context, LiveWallpaperService::class.java.name)

        // 延时 5 秒后再打开一次同一页面
        scope.launch {
            delay(5000)

            val provider = BinderHolder.INSTANCE.getThirdBinder()
            provider?.openPage(context, LiveWallpaperService::class.java.name)
        }

    }

    /**
     * Loads a preview wallpaper image from a URL and applies it to the active
     * [WallpaperOverlay] service.
     *
     * Flow:
     * 1. Report an event with the URL and whether the wallpaper is active.
     * 2. Load the image with [Glide] into a [CustomTarget].
     * 3. On [CustomTarget.onResourceReady], set [WallpaperOverlay.backgroundDrawable]
     *    and apply the bounds from [WallpaperOverlay.getLeftBounds] to it.
     * 4. Pass [title] to [WallpaperOverlay.title].
     */
    fun loadPreview(
        context: Context,
        url: String,
        title: String
    ) {
        logger.warnRaw(
            "${ByteStringDecoder.decode(byteArrayOf(), 58)}$url]"
        )
        AdCore.report(
            event = StringDecoder.decode(byteArrayOf(), 245),
            params = mapOf(
                ByteStringDecoder.decode(byteArrayOf(), 109) to url,
                StringDecoder.decode(byteArrayOf(), 73) to if (isWallpaperActive(context)) ByteStringDecoder.decode(byteArrayOf(117, 119, 61, 61, 10), 29) else ByteStringDecoder.decode(byteArrayOf(111, 65, 61, 61, 10), 210)
            )
        )

        Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // 将加载好的图像交给壁纸服务，并应用其左侧区域的边界
                    service?.backgroundDrawable = resource
                    service?.getLeftBounds(context)?.let { bounds ->
                        service?.backgroundDrawable?.bounds = bounds
                    }
                    service?.title = title
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })


    }

    /**
     * Queries whether *this app* is currently the system's active live wallpaper.
     *
     * Uses [WallpaperManager.getInstance] → `wallpaperInfo`. Returns `true`
     * only if the installed wallpaper service belongs to this package.
     */
    fun isWallpaperActive(context: Context): Boolean {
        val wallpaperInfo = WallpaperManager.getInstance(context.applicationContext).wallpaperInfo
        val result = (wallpaperInfo?.packageName == context.packageName)
        return result

    }


    /**
     * Refreshes the live wallpaper active/inactive state and notifies observers.
     *
     * Flow:
     * 1. Call [isWallpaperActive] to check the system state.
     * 2. If active: report the service's current state to analytics, then
     *    report the active event.
     * 3. If not active: report the inactive event.
     * 4. Log the state and post [activeState] on the main thread.
     */
    fun refreshWallpaperState(context: Context) {
        val isActive = isWallpaperActive(context)
        if (isActive) {
            AdCore.report(
                event = StringDecoder.decode(byteArrayOf(), 245),
                params = mapOf(
                    StringDecoder.decode(byteArrayOf(), 57) to service?.isVisible.toString(),
                    StringDecoder.decode(byteArrayOf(), 6) to (service?.text.toString())
                )
            )
            AdCore.report(
                event = StringDecoder.decode(byteArrayOf(), 68),
                params = mapOf(ByteStringDecoder.decode(byteArrayOf(), 138) to StringDecoder.decode(byteArrayOf(), 126))
            )
        } else {
            AdCore.report(
                event = ByteStringDecoder.decode(byteArrayOf(), 121),
                params = mapOf(StringDecoder.decode(byteArrayOf(), 174) to StringDecoder.decode(byteArrayOf(), 218))
            )
        }
        logger.warnRaw("${StringDecoder.decode(byteArrayOf(), 254)}$isActive]")

        MainScope().launch {
            activeState.value = isActive

        }
    }

    /**
     * Sets [pendingState] to `true` on the main thread, signalling that a
     * wallpaper state check is pending.
     */
    fun awaitStateCheck() {
        MainScope().launch {
            pendingState.value = true
        }

    }

    /**
     * Recreates [pendingState] as a fresh [MutableLiveData] instance, clearing any
     * prior state check; [activeState] keeps its observers.
     *
     * Called by [requestWallpaperActivation] when the wallpaper is NOT yet active.
     */
    fun resetLiveData() {
        pendingState = MutableLiveData()

    }

    /**
     * Returns the [pendingState] LiveData, which signals that a wallpaper state
     * check is pending.
     *
     * See [awaitStateCheck].
     */
    fun observePendingState(): LiveData<Boolean> = pendingState

    /**
     * Passes the enabled flag on to the current wallpaper service;
     * does nothing when no service is set.
     */
    fun setServiceEnabled(enabled:Boolean){
        service?.enabled = enabled
    }
}
