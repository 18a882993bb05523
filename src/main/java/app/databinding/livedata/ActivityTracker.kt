package app.databinding.livedata

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Activity生命周期跟踪器
 *
 * 用于跟踪，管理应用内所有Activity的生命周期状态
 * 实现应用前后台状态的监听
 *
 * @SuppressLint("StaticFieldLeak") 注解用于抑制静态字段泄漏的警告
 */
@SuppressLint("StaticFieldLeak")
object ActivityTracker :
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * 当前活跃的Activity引用
     */
    @JvmField
    var currentActivity: Activity? = null

    /**
     * 已恢复(Resumed)的Activity集合
     * LinkedHashSet保持插入顺序，便于追踪
     */
    @JvmField
    val resumedActivities = LinkedHashSet<Activity>()

    /**
     * 已创建(Created)的Activity集合
     */
    @JvmField
    val createdActivities = LinkedHashSet<Activity>()

    /**
     * 应用前后台状态LiveData
     *
     * true: 应用在前台
     * false: 应用在后台
     */
    @JvmField
    val isForeground = MutableLiveData(false)

    /**
     * 设置当前活跃Activity
     *
     * 在Activity的onResume阶段被调用
     *
     * @param act 当前活跃的Activity
     */
    fun setCurrentActivity(act: Activity) {
        currentActivity = act
    }

    /**
     * 移除Activity引用
     *
     * 在Activity的onStop和onDestroy阶段被调用
     *
     * @param activity 要移除的Activity
     */
    fun removeActivity(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    /**
     * Activity创建回调
     *
     * 将Activity添加到创建集合中
     *
     * @param act 创建的Activity
     * @param savedInstanceState 保存的状态
     */
    override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(act)
    }

    /**
     * Activity销毁回调
     *
     * 从集合中移除Activity引用
     *
     * @param activity 销毁的Activity
     */
    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
        createdActivities.remove(activity)
    }

    /**
     * Activity暂停回调
     *
     * 从已恢复集合中移除Activity
     *
     * @param act 暂停的Activity
     */
    override fun onActivityPaused(act: Activity) {
        resumedActivities.remove(act)
    }

    /**
     * Activity恢复回调
     *
     * 设置当前Activity并添加到恢复集合
     *
     * @param act 恢复的Activity
     */
    override fun onActivityResumed(act: Activity) {
        setCurrentActivity(act)
        resumedActivities.add(act)
    }

    /**
     * Activity停止回调
     *
     * 移除当前Activity引用
     *
     * @param activity 停止的Activity
     */
    override fun onActivityStopped(activity: Activity) {
        removeActivity(activity)
    }

    /**
     * Activity保存实例状态回调
     *
     * 当前未使用，但需要实现接口
     *
     * @param activity 涉及的Activity
     * @param outState 输出的状态包
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // 默认实现留空
    }

    /**
     * Activity启动回调
     *
     * 当前未使用，但需要实现接口
     *
     * @param activity 启动的Activity
     */
    override fun onActivityStarted(activity: Activity) {
        // 默认实现留空
    }

    /**
     * 应用进入前台回调
     *
     * 当任意Activity恢复时，表示应用进入前台
     *
     * @param owner 生命周期所有者
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value = true
    }

    /**
     * 应用进入后台回调
     *
     * 当所有Activity都停止时，表示应用进入后台
     *
     * @param owner 生命周期所有者
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }

    /**
     * 注册Activity生命周期监听
     *
     * @param app 应用实例
     */
    fun register(app: Application) {
        // 注册Activity生命周期回调
        app.registerActivityLifecycleCallbacks(this)

        // 注册进程生命周期观察者
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
