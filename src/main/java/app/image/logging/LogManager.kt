/*
 * A process-wide Logger2 singleton that holds the on/off flag AndroidLogSink reads and sends each
 * call, with its tag prefixed, to an AndroidLogSink created once through LazyHolder.getOrCreate.
 * Assigning prefix adds the current process suffix when there is one.
 */
package app.image.logging

import app.core.info.LazyHolder
import app.keyboard.ProcessUtils
import com.chi.lp.StringDecoder

class LogManager : LazyHolder<Logger2>(), Logger2 {
    companion object {
        private val instanceLazy = lazy { LogManager() }

        @JvmField
        val TAG3: String = StringDecoder.decode(byteArrayOf(117,87,-51,-54,-33,30,12,-37,87,-97,-38,120,66,101,-95,13),97)

        @JvmStatic
        fun getInstance(): LogManager {
            return instanceLazy.value
        }
    }

    /**
     * Starts false, so nothing reaches the Android log until setEnabled(true) is called.
     */
    private var enabled = false
    override fun create(): Logger2 {
        return AndroidLogSink()
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean {
        return enabled
    }
    /**
     * The initial value skips the setter, so no process suffix is added until prefix is assigned.
     */
    var prefix: String = StringDecoder.decode(byteArrayOf(66,-109,126,-101,-91,-25,-48,10,-15,85,-19,76,87,-62,-40,5),187)
        set(value) {
            // 有进程后缀时拼接到前缀后
            val suffix = ProcessUtils.processSuffix(ProcessUtils.processName())

            field = if (suffix.isNullOrEmpty()) {
                value
            } else {
                "$value${StringDecoder.decode(byteArrayOf(-15,77,-6,71,-93,75,-111,58,35,-49,-40,50,-100,22,-5,2),199)}$suffix"
            }
        }

    private fun withPrefix(tag: String): String {
        return prefix + StringDecoder.decode(byteArrayOf(97,-41,-114,80,76,121,36,22,99,-53,-74,66),159) + tag
    }

    internal class NamedLogSink(private val title: String
    ) :
        TaggedLogger() {
        /**
         * Starts as the title and is replaced on each tag assignment.
         */
        private var message: String = title
        override var tag: String
            get() = message
            set(value) {
                this.message = value
            }
    }

    fun createNamedSink(title: String): TaggedLogger {
        return NamedLogSink(title)
    }

    override fun log(priority: Int, tag: String, message: String, tr: Throwable?) {
        getOrCreate().log(priority, withPrefix(tag), message, tr)
    }
}
