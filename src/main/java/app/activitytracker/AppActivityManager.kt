/*
 * Tracks the app's activities and its foreground state, and offers helpers for the keyboard,
 * fragments, routing and process queries. init must run first: it stores the application,
 * registers ActivityLifecycleLogger, whose callbacks keep activityStack, and
 * AppForegroundObserver, which sets foregroundState on process start and stop. The top-activity
 * checks, startActivity and finishActivities all read that stack. Fragments are added over the
 * activity's content view, tagged by their simple class name.
 */
package app.activitytracker

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.LogFacade
import app.router.Router
import app.text.TextDecoder
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import java.util.Stack

/**
 * @ClassName AppActivityManager
 */
@SuppressLint("StaticFieldLeak")
object AppActivityManager {

        /**
         * Activities created or started and not yet stopped, in arrival order; the last is the
         * top. Example: A starts → [A]; B is created → [A, B]; A stops → [B]; going back, A starts
         * → [B, A] and B stops → [A].
         */
        private val activityStack = Stack<Activity>()
        /**
         * Written with setValue, which LiveData accepts only on the main thread, by init and by
         * AppForegroundObserver.
         */
        private val foregroundState = MutableLiveData<Boolean>()

        private val foreground: LiveData<Boolean> = foregroundState

        /**
         * Set by init; reading it earlier throws, and isAppRunningForeground reads it.
         */
        lateinit var application: Application
            private set

        /**
         * 判断当前进程是否为主进程
         */
        private fun isMainProcess(application: Application): Boolean {
            // Finds this process's entry by pid and compares its name with the package name; no
            // matching entry gives false.
            val myPid = Process.myPid()
            val manager = application.getSystemService(TextDecoder.decode(byteArrayOf(), 104)) as ActivityManager
            for (info in manager.runningAppProcesses) {
                if (info.pid == myPid) {
                    return application.packageName == info.processName
                }
            }
            return false
        }

        /**
         * 隐藏键盘
         */
        fun hideKeyboard(activity: Activity?) {
            if (activity?.currentFocus == null) return
            // Hides only when the soft input mode is not exactly SOFT_INPUT_STATE_HIDDEN, using
            // the focused view's window token.
            if (activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                (activity.getSystemService(TextDecoder.decode(byteArrayOf(), 187)) as InputMethodManager).hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }


        /**
         * 动态增加Fragment
         */
        fun addFragment(activity: FragmentActivity, fragment: Fragment, bundle: Bundle? = null, addToBackStack: Boolean = false) {
            // The simple class name is the tag, so a second fragment of the same class is not
            // added while one is present.
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Only the enter and pop-exit animations are set; the other two get 0, meaning none.
            transaction.setCustomAnimations(R.anim.vou, 0, 0, R.anim.ic9)
            // A null bundle leaves the fragment's existing arguments.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }
            transaction.commit()
        }

        /**
         * 判断是否拥有应用前台焦点
         *
         * @return boolean
         */
        fun isAppRunningForeground(context: Context): Boolean {
            val manager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 106)) as ActivityManager
            val packageName = application.packageName
            val infoList = manager.runningAppProcesses
            var isFront = false
            // A process named after the package with foreground importance makes this true; a null
            // or empty list gives false, and visible importance does not count here.
            if (!infoList.isNullOrEmpty()) {
                infoList.forEach {
                    if (it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isFront = true
                    }
                }
            }

            return isFront
        }



        fun isIntegrityOk() = HashVerifier.checkIntegrity()

        /**
         * 判断App是否在后台
         *
         * @return boolean
         */
        fun isAppInBackground(context: Context): Boolean {
            val am = context.getSystemService(StringDecoder.decode(byteArrayOf(), 41)) as ActivityManager
            val runningAppProcesses = am.runningAppProcesses
            // Starts as true, so no entry for the package counts as background; the last matching
            // entry decides. Example: an entry with visible importance gives false here, and
            // isAppRunningForeground also gives false for it.
            var isBackground = true
            for (appProcess in runningAppProcesses) {
                if (appProcess.processName == context.packageName) {
                    isBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }

            return isBackground
        }



        fun navigateToFragment(activity: FragmentActivity, path: String, bundle: Bundle? = null, addToBackStack: Boolean = true) {
            try {
                // The router's result is cast to Fragment; any exception, a failed cast included,
                // is logged and nothing is added.
                val fragment = Router.getInstance().build(path).navigation()
                addFragment(activity, fragment as Fragment, bundle, addToBackStack)
            } catch (e: Exception) {
                LogFacade.wtf(StringDecoder.decode(byteArrayOf(), 125), e.message.toString())
            }
        }

        fun getTopActivity(): Activity? {
            return when {
                // The latest activity that has not stopped; null before any activity starts or
                // once all have stopped.
                activityStack.isEmpty() -> null
                else -> activityStack.lastElement()
            }
        }

        fun navigateTo(path: String, bundle: Bundle? = null) {
            Router.getInstance().build(path).with(bundle).navigation()
        }


        fun startActivity(activityClass: Class<*>) {
            val activity = getTopActivity()
            // NEW_TASK with CLEAR_TASK clears the task the new activity is started into; with no
            // tracked activity nothing is started.
            activity?.startActivity(Intent(activity, activityClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }


        /**
         * 初始化
         */
        fun init(debugModel: Boolean, application: Application) {
            // Must be set before isAppRunningForeground below, which reads the package name from
            // it.
            AppActivityManager.application = application
            AppActivityManager.debugMode = debugModel

            HashVerifier.setForced(debugModel)

            // Each call registers another logger, and onActivityCreated adds without checking, so
            // a second init would put each new activity in the stack twice.
            application.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
            // Seeds a value so observers have one before the first process start or stop event.
            foregroundState.value = isAppRunningForeground(application)
        }

        fun exitApp() {
            // The process is killed directly, so activities get no finish or destroy callbacks.
            Runtime.getRuntime().gc()
            Process.killProcess(Process.myPid())
        }

        /**
         * 判断当前activity是否前台
         */
        fun isTopActivity(activity: Activity): Boolean {
            // Compares class names, not instances: any activity of the top one's class counts as
            // top; an empty stack gives false.
            val activity1 = getTopActivity() ?: return false
            return activity.javaClass.name == activity1.javaClass.name
        }


        /**
         * Walks a copy of the stack, so removals by the lifecycle callbacks while it runs do not
         * change the collection being iterated; each tracked activity is logged, and one that is
         * an instance of any listed class, subclasses included, is finished.
         */
        @Suppress("UNCHECKED_CAST")
        fun finishActivities(list: List<Class<*>>) =
            (activityStack.clone() as Stack<Activity>).forEach {
                LogFacade.warnLegacy(
                    TextDecoder.decode(byteArrayOf(), 243),
                    TextDecoder.decode(byteArrayOf(), 238) + it.javaClass.name + "]"
                )
                it.apply {
                    list.firstOrNull { cls ->
                        cls.isInstance(this)
                    }?.also { a ->
                        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 10), TextDecoder.decode(byteArrayOf(), 18))
                        this.finish()
                    }
                }
            }


        fun isTopActivityNameIn(vararg allowActivityName: String): Boolean {
            val top = getTopActivity()
            return if (top != null) {
                val activityName = top.javaClass.name
                // True when the top activity's full class name contains any given name as a
                // substring, e.g. com.a.MainActivity with "Main"; no names or no top activity
                // gives false.
                val result = mutableListOf<String>().also { list ->
                    allowActivityName.forEach { node ->
                        if (activityName.contains(node)) {
                            list.add(node)
                        }
                    }
                }
                result.isNotEmpty()
            } else {
                false
            }
        }

        /**
         * 根据 资源类型 和 资源名称
         *
         * @param context 上下文
         * @param type    资源类型，R类中内部类的名字，如string,drawable等
         * @param name    资源名称，具体名称
         * @return 成功则存在，失败则为0
         */
        fun getResourceIdByName(
            context: Context,
            type: String,
            name: String,
        ): Int {
            var id = 0
            try {
                // Loads a class named by the package name plus a fixed suffix, then looks among
                // its nested classes for the one whose split name has type as its second part.
                val rStringClass = Class.forName(context.packageName + StringDecoder.decode(byteArrayOf(), 74))
                val classes = rStringClass.classes
                var rStringId: Class<*>? = null
                for (c in classes) {
                    val className = c.name
                    val split = className.split(StringDecoder.decode(byteArrayOf(), 212).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split[1] == type) {
                        rStringId = c
                        break
                    }
                }
                if (rStringId != null) {
                    val field = rStringId.getField(name)
                    // Reads the static int field called name; any exception, such as a missing
                    // class or field or a class name with no second part, is printed and leaves 0.
                    id = field.getInt(rStringId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return id
        }

        val foregroundLiveData: LiveData<Boolean>
            get() = foreground

        private var debugMode = false

        private val tagName = StringDecoder.decode(byteArrayOf(), 116)

    /**
     * Keeps activityStack: pushes on create, pushes on start if absent, removes on stop; every
     * callback logs the activity's simple name.
     */
    class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.add(activity)
            LogFacade.warnLegacy(
                StringDecoder.decode(byteArrayOf(), 190),
                "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 70)
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogFacade.warnLegacy(
                StringDecoder.decode(byteArrayOf(), 210),
                "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 33)
            )
        }

        override fun onActivityPaused(activity: Activity) {
            LogFacade.warnLegacy(
                StringDecoder.decode(byteArrayOf(), 84),
                "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 90)
            )
        }

        override fun onActivityResumed(activity: Activity) {
            LogFacade.warnLegacy(
                TextDecoder.decode(byteArrayOf(), 179),
                "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 84)
            )
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogFacade.warnLegacy(
                StringDecoder.decode(byteArrayOf(), 25),
                "[" + activity.javaClass.simpleName + TextDecoder.decode(byteArrayOf(), 36)
            )
        }

        override fun onActivityStarted(activity: Activity) {
            // An activity that stopped was removed, so starting again puts it back on top; the
            // check keeps one just created from being added twice.
            if (!activityStack.contains(activity)) {
                activityStack.add(activity)
            }
            LogFacade.warnLegacy(
                TextDecoder.decode(byteArrayOf(), 2),
                "[" + activity.javaClass.simpleName + TextDecoder.decode(byteArrayOf(), 124)
            )
        }

        override fun onActivityStopped(activity: Activity) {
            // Removal happens on stop rather than destroy, so stopped activities leave the stack.
            activityStack.remove(activity)
            LogFacade.warnLegacy(
                TextDecoder.decode(byteArrayOf(), 47),
                "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 87)
            )
        }
    }

    /**
     * Gets ProcessLifecycleOwner's app-wide events: start when the first activity starts, stop
     * after the last one stops, dispatched after a short delay.
     */
    class AppForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundState.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundState.value = true
        }
    }
}
