/*
 * Defines how navigation to one Activity type can be gated: a caller reads targetClass and
 * isEnabled, runs checkAsync for a boolean verdict, and gets an int result from redirect or
 * intercept. The interface's default bodies report disabled and pass the check. DefaultInterceptor
 * keeps that behaviour and makes redirect and intercept log a fatal message and return -1.
 */
package app.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.function.Consumer2
import app.databinding.aggregate.ConsoleLog
import app.util.text.codec.impl.TextDecoder

interface ActivityInterceptor {

    /**
     * 目标Activity类型
     */
    val targetClass: Class<*>?

    /**
     * 是否启用
     */
    val isEnabled: Boolean
        get() = false //默认false

    /**
     * 异步检测，结果在callback中返回
     *
     * @param context  上下文
     * @param callback 回调
     */
    fun checkAsync(context: Context, callback: Consumer2<Boolean?>) {
        // The callback is invoked before checkAsync returns, so with this default the verdict
        // arrives during the call itself.
        callback.accept(true) //默认返回true
    }

    /**
     * 跳转重定向
     *
     * @param context 上下文
     * @param from    原目标
     */
    fun redirect(context: Context, from: Intent?): Int

    /**
     * 拦截
     */
    fun intercept(context: Context, data: Intent?): Int


    /**
     * Open so subclasses can override only the members they need; targetClass stays null here.
     */
    open class DefaultInterceptor : ActivityInterceptor {
        override val targetClass: Class<Activity>?
            get() = null

        override val isEnabled: Boolean
            get() = false

        override fun checkAsync(context: Context, callback: Consumer2<Boolean?>) {
            callback.accept(true)
        }

        override fun redirect(context: Context, from: Intent?): Int {
            ConsoleLog.LogFacade.fatalRaw(TextDecoder.decode(byteArrayOf(), 210))
            return -1
        }

        override fun intercept(context: Context, data: Intent?): Int {
            ConsoleLog.LogFacade.fatalRaw(TextDecoder.decode(byteArrayOf(), 22))
            return -1
        }
    }
}
