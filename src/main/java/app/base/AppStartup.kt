/*
 * Runs the application's startup sequence and sends each lifecycle stage to the modules through
 * ModuleManager, always using getEffectiveApplication(). runStartupTasks dispatches create and,
 * outside other processes, calls the logStep hook, timing each phase. initialize registers an
 * ActivityCounter, wraps it in ForegroundState, builds the AppComponent with it and hands the
 * component to AppHolder. It then runs onDelayedInit, onPostInit and loadTasks in that order, and
 * dispatches attach only when a context is given. foregroundChecker is assigned only inside
 * initialize, so it is unset until that call.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.common.utils.ProcessNameHelper
import app.core.init.ModuleManager
import app.databinding.aggregate.ObfuscatedHelper
import app.di.context.AppComponent
import app.di.context.AppModule
import app.databinding.aggregate.ConsoleLog
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * 應用啟動流程的抽象基类。
 * 定义了应用在不同进程、生命周期各个阶段的统一调度逻辑（attach、create、post init、loadTasks、terminate）。
 * 子类可通过重写 onPostInit / loadTasks 等方法，来自定义具体的初始化逻辑。
 *
 * @param application 应用实例，未设置 overrideApplication 时使用
 */
abstract class AppStartup(application: Application) {

    /** 应用实例，未设置 overrideApplication 时使用 */
    var application: Application? = application

    /** 用于辅助判断 “应用前台/后台” 状态，主要由 ForegroundState + ActivityCounter 配合 */
    private lateinit var foregroundChecker: AdReport

    /**
     * 优先返回 overrideApplication，否则返回 application
     */
    fun getEffectiveApplication(): Application {
        // overrideApplication is checked first and is re-read on every call, so setting it
        // redirects every dispatch made after that point; if both fields are null, the !! throws a
        // NullPointerException.
        return (overrideApplication ?: application)!!
    }

    /**
     * 用来在外部需要替换 Application 时传递一个不同实例
     */
    var overrideApplication: Application? = null

    /**
     * 通过 ModuleManager 分发 postCreate
     */
    open fun attachTracker(){
        // 通过 ModuleManager 统一调度各模块 postCreate
        ModuleManager.instance.dispatchPostCreate(getEffectiveApplication())
    }

    /**
     * 通过 ModuleManager 分发 terminate
     */
    open fun detachTracker() {
        // Uses the same effective application as attachTracker, so both sides of the tracker pair
        // reach the same instance.
        ModuleManager.instance.dispatchTerminate(getEffectiveApplication())
    }

    /**
     * 将模式分发给各模块
     */
    open fun setMode(mode: Int) {
        // 分发模式变更
        ModuleManager.instance.dispatchTrimMemory(getEffectiveApplication(), mode)
    }

    /**
     * 执行启动任务，并记录各步骤耗时
     */
    open fun runStartupTasks() {
        // The label for the total time is built before timing starts, so building it is not
        // counted in totalCost; it is used only in the final log call.
        val totalStep = StringDecoder.decode(byteArrayOf(), 25)
        // 计时基准：整个流程的总耗时
        val totalStartTime = System.currentTimeMillis()

        // 【A】判断当前进程是否为其他进程
        val processName = ProcessNameHelper.getCurrentProcessName()
        // Computed once, before the RxJava handler is set and before any module dispatch, and then
        // reused only to decide whether logStep runs.
        val isOtherProcess = ProcessNameHelper.isOtherProcess(getEffectiveApplication(), processName)

        // 【B】设置全局 RxJava 错误处理
        RxJavaPlugins.setErrorHandler(AdBase())

        // 【C】分发 create 到各模块
        val createStep = StringDecoder.decode(byteArrayOf(), 196)
        // Each phase uses the same pattern: take a start time, run the step, then subtract the
        // start from the current time to get milliseconds, e.g. 1000 then 1042 gives 42.
        val createStartTime = System.currentTimeMillis()
        ModuleManager.instance.dispatchCreate(getEffectiveApplication())
        val createCost = System.currentTimeMillis() - createStartTime
        // The message is "[" followed by the step label, a separator, the cost in milliseconds and
        // a suffix, all decoded at runtime.
        ConsoleLog.d(
            ObfuscatedHelper.decode(byteArrayOf(), 2),
            "[" + createStep + ObfuscatedHelper.decode(byteArrayOf(), 1) + createCost + StringDecoder.decode(byteArrayOf(), 59)
        )

        // 【D】非其他进程时执行 logStep
        if (!isOtherProcess) {
            val logStepName = StringDecoder.decode(byteArrayOf(), 225)
            val logStepStartTime = System.currentTimeMillis()
            // Inside this branch isOtherProcess is always false, so overrides never receive true
            // here.
            logStep(processName, isOtherProcess)
            val logStepCost = System.currentTimeMillis() - logStepStartTime
            ConsoleLog.d(
                StringDecoder.decode(byteArrayOf(), 174),
                "[" + logStepName + ObfuscatedHelper.decode(byteArrayOf(), 195) + logStepCost + StringDecoder.decode(byteArrayOf(), 170)
            )
        }

        // 【E】记录总耗时
        val totalCost = System.currentTimeMillis() - totalStartTime
        // totalCost covers the process check, setting the RxJava handler, the create dispatch and
        // logStep when it ran.
        ConsoleLog.d(
            ObfuscatedHelper.decode(byteArrayOf(), 238),
            "[" + totalStep + StringDecoder.decode(byteArrayOf(), 106) + totalCost + StringDecoder.decode(byteArrayOf(), 96)
        )
    }

    /**
     * 最终初始化流程
     * context 为 null 时不分发 attach
     *
     * 说明：
     *  1. 会先注册 ActivityLifecycleCallbacks
     *  2. 然后构建 AppComponent，将 AppModule 传入
     *  3. 依次执行 onDelayedInit、onPostInit、loadTasks
     *  4. 最后调用 ModuleManager.dispatchAttach
     *  每一步都会记录耗时
     */
    open fun initialize(context: Context?) {
        val initStep = ObfuscatedHelper.decode(byteArrayOf(), 52)
        // 计时基准：注册回调与构建依赖注入组件的耗时
        val initStartTime = System.currentTimeMillis()

        // 【A】注册 ActivityLifecycleCallbacks，统计 activity 可见数、可见状态
        val activityCounter = ActivityCounter()
        // Registered before the DI component is built, so the counter only sees activity callbacks
        // that occur after this point.
        getEffectiveApplication().registerActivityLifecycleCallbacks(activityCounter)

        // 【B】封装 ForegroundState，提供给 DI 模块使用
        foregroundChecker = ForegroundState(activityCounter)

        // 【C】构建依赖注入组件，传入 AppModule
        val appComponent = AppComponent.builder()
            .appModule(AppModule(this, foregroundChecker))
            .build()
        // Set before the three hooks below run, so they run after the component has been handed to
        // AppHolder.
        AppHolder.setDelegate(appComponent)
        // initCost covers only counter registration, ForegroundState creation and the component
        // build, not the hooks.
        val initCost = System.currentTimeMillis() - initStartTime
        ConsoleLog.d(
            ObfuscatedHelper.decode(byteArrayOf(), 124),
            "[" + initStep + ObfuscatedHelper.decode(byteArrayOf(), 134) + initCost + StringDecoder.decode(byteArrayOf(), 17)
        )

        // 【D】onDelayedInit() 钩子：子类可在此处插入延迟初始化逻辑
        val delayedStep = ObfuscatedHelper.decode(byteArrayOf(), 57)
        val delayedStartTime = System.currentTimeMillis()
        // Order matters for subclasses: onDelayedInit, then onPostInit, then loadTasks, each timed
        // and logged separately.
        onDelayedInit()
        val delayedCost = System.currentTimeMillis() - delayedStartTime
        ConsoleLog.d(
            ObfuscatedHelper.decode(byteArrayOf(), 74),
            "[" + delayedStep + ObfuscatedHelper.decode(byteArrayOf(), 158) + delayedCost + StringDecoder.decode(byteArrayOf(), 27)
        )

        // 【E】onPostInit() 钩子
        val postInitStep = StringDecoder.decode(byteArrayOf(), 190)
        val postInitStartTime = System.currentTimeMillis()
        onPostInit()
        val postInitCost = System.currentTimeMillis() - postInitStartTime
        ConsoleLog.d(
            ObfuscatedHelper.decode(byteArrayOf(), 181),
            "[" + postInitStep + StringDecoder.decode(byteArrayOf(), 219) + postInitCost + StringDecoder.decode(byteArrayOf(), 116)
        )

        // 【F】调用子类实现的 loadTasks() 来加载所有 startup Task
        val loadTasksStep = StringDecoder.decode(byteArrayOf(), 219)
        val loadTasksStartTime = System.currentTimeMillis()
        // loadTasks is abstract, so every subclass supplies this step; its time is logged like the
        // others.
        loadTasks()
        val loadTasksCost = System.currentTimeMillis() - loadTasksStartTime
        ConsoleLog.d(
            StringDecoder.decode(byteArrayOf(), 234),
            "[" + loadTasksStep + StringDecoder.decode(byteArrayOf(), 3) + loadTasksCost + ObfuscatedHelper.decode(byteArrayOf(), 86)
        )

        //  分发 attach 生命周期
        if (context != null) {
            val attachStep = StringDecoder.decode(byteArrayOf(), 144)
            val attachStartTime = System.currentTimeMillis()
            // The context is used only here; the third argument comes from the subclass's
            // getProcessName().
            ModuleManager.instance.dispatchAttach(getEffectiveApplication(), context, getProcessName())
            val attachCost = System.currentTimeMillis() - attachStartTime
            ConsoleLog.d(
                StringDecoder.decode(byteArrayOf(), 186),
                "[" + attachStep + StringDecoder.decode(byteArrayOf(), 138) + attachCost + ObfuscatedHelper.decode(byteArrayOf(), 81)
            )
            }
    }

    /**
     * 抽象方法：加载所有的 startup Task
     */
    abstract fun loadTasks()

    /**
     * 随 attach 一起分发给各模块的名称
     */
    abstract fun getProcessName(): String

    /**
     * 非其他进程时调用的钩子
     */
    open fun logStep(processName: String, isOtherProcess: Boolean) {
    }

    /** onPostInit 钩子 */
    open fun onPostInit() {
        // 默认空实现
    }

    /** onDelayedInit 钩子：用于延迟初始化任务 */
    open fun onDelayedInit() {
        // 默认空实现
    }

    /**
     * 统计已创建未销毁的 Activity 数量，以及处于 Resumed 状态的 Activity 数量
     * 供 DI 用于区分“应用前台” vs “后台”
     */
    class ActivityCounter : Application.ActivityLifecycleCallbacks {
        /**
         * Despite the name, this counts activities created and not yet destroyed: it rises in
         * onActivityCreated and falls in onActivityDestroyed.
         */
        var startedCount = 0
        var resumedCount = 0
        /**
         * Stays 0 until the first time the created count drops back to zero.
         */
        var lastStoppedTime: Long = 0L

        /**
         * The post-increment compares the old value with 0, so only the 0 to 1 transition
         * dispatches foreground; e.g. the first activity sees 0, dispatches and leaves 1. The flag
         * is true only until lastStoppedTime has been set once.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Activity 创建时开始计数；从 0 个到 1 个时应用来到前台，分发给各模块
            if (startedCount++ == 0) ModuleManager.instance.dispatchForeground(activity.application, lastStoppedTime == 0L)
        }

        override fun onActivityStarted(activity: Activity) { /* 无需处理 */
        }

        /**
         * Paired with onActivityPaused, so the count equals activities currently resumed.
         */
        override fun onActivityResumed(activity: Activity) {
            // Activity 恢复可见
            resumedCount++
        }

        override fun onActivityPaused(activity: Activity) {
            // Activity 暂停，退出前台可用状态
            resumedCount--
        }

        override fun onActivityStopped(activity: Activity) { /* 无需处理 */
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) { /* 无需处理 */
        }

        /**
         * Decrementing here, rather than in onActivityStopped, ties startedCount to creation and
         * destruction instead of visibility.
         */
        override fun onActivityDestroyed(activity: Activity) {
            // Activity 销毁
            startedCount--
            // 如果所有 Activity 都销毁，记录此时的时间
            if (startedCount == 0) {
                // Once this is non-zero, every later foreground dispatch passes false as its
                // second argument.
                lastStoppedTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 用于封装 foregroundChecker 给 DI 模块的实现类
     */
    class ForegroundState(val counter: ActivityCounter) : AdReport {
        /**
         * Reads resumedCount live from the shared counter, so the answer reflects the latest pause
         * and resume callbacks.
         */
        override fun isForeground(): Boolean {
            // 只要有 1 个 Activity 处于 Resumed，就说明应用在前台
            return counter.resumedCount > 0
        }

        /**
         * True while at least one activity has been created and not yet destroyed, even if none is
         * visible.
         */
        override fun isStarted(): Boolean {
            // 只要有已创建且未销毁的 Activity 即可
            return counter.startedCount > 0
        }
    }
}
