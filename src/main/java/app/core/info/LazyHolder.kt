/*
 * Caches one lazily made value: getOrCreate reads the volatile field without locking, and only on
 * a miss takes the lock, checks again and calls create to fill it.
 */
package app.core.info

import com.chi.lp.StringDecoder

abstract class LazyHolder<T> {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(79,-35,76,28,66,-11,86,120,104,4,41,-5),33)
    }
    @Volatile
    private var value: T? = null
    private val lock = Any()

    fun getValue(): T? = value

    fun setValue(newValue: T) {
        value = newValue
    }

    /** 直接替换，无锁 */
    fun resetValue(newValue: T) {
        value = newValue
    }

    /** 已有实例直接返回，否则加锁创建并缓存 */
    fun getOrCreate(): T {
        value?.let { return it }

        // Checking again under the lock keeps two threads that both missed the fast path from each
        // calling create.
        return synchronized(lock) {
            value ?: create().also { value = it }
        }
    }

    /** 创建逻辑（子类必须实现） */
    abstract fun create(): T
}
