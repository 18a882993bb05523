/*
 * Checks for a cutout on API 26–27 by loading a class by name through reflection. It invokes a
 * static method with an int flag and treats the returned Boolean as the answer.
 */
package app.screen.insets

import android.annotation.SuppressLint
import android.content.Context
import app.common.text.TextDecoder
import com.chi.lp.StringDecoder

// 反射判定是否存在凹凸屏
class ReflectNotchChecker: BaseScreenInsets() {

    @SuppressLint("PrivateApi")
    private fun queryFlag(flag: Int): Boolean {
        return try {
            val clzz = Class.forName(StringDecoder.decode(byteArrayOf(), 234))
            (clzz.getMethod(TextDecoder.decode(byteArrayOf(), 112), Integer.TYPE).invoke(clzz, flag)) as Boolean?
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 247))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            false
        }
    }

    // 两个标志位都会查询
    override fun isVisible(context: Context) = queryFlag(32) or queryFlag(8)
}
