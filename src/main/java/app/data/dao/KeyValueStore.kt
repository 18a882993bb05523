/*
 * Key-value storage over a Room database, offered as plain blocking calls, as suspend calls in
 * CoroutineStore, or as Singles and Maybes in RxStore. Both wrappers only move the top-level
 * functions onto IO threads, so all three ways share the same DAO and the same rules. The database
 * is built on the first dao access, using the application from AppHolder. Each value type has its
 * own field on the stored item: strings in textValue, longs in extra, ints in flagValue and
 * booleans in isFlagSet.
 */
package app.data.dao

import android.content.Context
import androidx.room.Room
import app.base.AppHolder
import app.common.text.StringDecoder
import com.google.gson.Gson
import com.solvevo.db.KvDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

/**
 * 键值存储的访问入口。
 *
 * 提供同步、协程和 RxJava 三种调用方式。
 */
object KeyValueStore {

    /** 编码保存的常量字符串，类加载时解码一次。 */
    @JvmField
    val namespace: String = StringDecoder.decode(byteArrayOf(), 114)

    /** 每次取值时从宿主取得 Context。 */
    private val context: Context
        get() = AppHolder.getApplication()

    /** 从宿主取得 Gson 实例。 */
    private val gson: Gson get() = AppHolder.delegate.getGson()

    /** Room 数据库，首次访问时创建。 */
    private val database by lazy {
        // Multi-instance invalidation lets another open instance of this database file, for
        // example one in another process, invalidate this one's observed queries after it writes.
        // Migration1To2 is the only migration added.
        Room.databaseBuilder(
            context,
            KvDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 170)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }

    /** DAO 只在首次真正访问时初始化。 */
    val dao by lazy { database.kvDao() }

    /** RxJava 封装，延迟创建。 */
    private val rxStoreLazy = lazy { RxStore() }

    /** 协程封装，延迟创建。 */
    private val coroutineStoreLazy = lazy { CoroutineStore() }

    /** 按字符串的哈希码生成十六进制字符串。 */
    @JvmStatic
    fun hexDigest(value: String): String {
        // Takes the four big-endian bytes of String.hashCode and writes them as eight hex digits.
        // For example, "a" hashes to 97, giving bytes 00 00 00 61 and the result "00000061"; a
        // hash of -1 gives "ffffffff".
        val hashCode = value.hashCode()
        val bytes = byteArrayOf(
            (hashCode shr 24).toByte(),
            (hashCode shr 16).toByte(),
            (hashCode shr 8).toByte(),
            hashCode.toByte()
        )
        return bytes.toByteString().hex()
    }

    /** 用冒号拼接键的各部分，第三部分为空时省略。 */
    @JvmStatic
    fun buildKey(main: String, service: String, flag: String? = null): String =
        if (flag.isNullOrEmpty()) "$main:$service" else "$main:$service:$flag"

    /** 新建条目，交给调用方设值，写入当前时间后保存。 */
    private fun upsert(key: String, setValue: (KvItem) -> Unit): KvItem {
        // Every write builds a fresh item for the key, so it carries only the value that setValue
        // assigns and none of the fields of a row already stored.
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        setValue(item)
        // Timestamps are set after setValue, so a caller cannot change them, and createdAt becomes
        // the time of this write on every write.
        item.createdAt = now
        item.updatedAt = now
        dao.insert(item)
        return item
    }

    /** 保存一个长整型值。*/
    fun putLong(key: String, value: Long): KvItem = upsert(key) {
        // Longs go in the extra field, which getLong reads.
        item -> item.extra = value
    }


    /** 保存一个布尔值。*/
    fun putBoolean(key: String, value: Boolean): KvItem = upsert(key) {
        item -> item.isFlagSet = value
    }

    /** 按键删除条目，有记录被删除时返回 true。*/
    fun delete(key: String): Boolean {
        val probe = KvItem(key)
        // True when the DAO reports at least one row removed; deleting a missing key gives false.
        return dao.delete(probe) > 0
    }

    /** 读取一个字符串值，不存在时返回空字符串。*/
    fun getString(key: String): String = dao.findByKey(key)?.textValue.orEmpty()

    /** 保存一个字符串值。*/
    fun putString(key: String, value: String): KvItem = upsert(key) {
        item -> item.textValue = value
    }

    /** 把对象存为字符串：字符序列直接取文本，其他对象用 Gson 序列化。*/
    fun putObject(key: String, value: Any): KvItem {
        // Text is stored as it is, so "abc" is saved as abc rather than as a quoted JSON string;
        // any other value is stored as its Gson JSON.
        val payload: String = if (value is CharSequence) value.toString() else gson.toJson(value)
        return putString(key, payload)
    }

    /** 返回协程访问实例。*/
    val coroutineStore: CoroutineStore get() = coroutineStoreLazy.value

    /** 按键查找条目。*/
    fun getEntry(key: String): KvItem? = dao.findByKey(key)

    /** 返回 RxJava 访问实例。*/
    val rxStore: RxStore get() = rxStoreLazy.value

    /** 同样返回 RxJava 访问实例。*/
    fun rxStore(): RxStore = rxStore

    /** 读取一个整型值，默认值用于兜底。*/
    fun getInt(key: String, defaultValue: Int = 0): Int {
        val entry = dao.findByKey(key)
        // The default is used only when no row exists; a row written by another kind of put still
        // returns whatever its flagValue holds.
        return if (entry != null) entry.flagValue else defaultValue
    }

    /** 保存一个整型值。*/
    fun putInt(key: String, value: Int): KvItem = upsert(key) {
        item -> item.flagValue = value
    }

    /** 读取一个长整型值，默认值用于兜底。*/
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        val entry = dao.findByKey(key)
        // As with getInt, a present row returns its extra value even if the key was last written
        // as another type.
        return if (entry != null) entry.extra else defaultValue
    }

    /** 读取一个布尔值，默认值用于兜底。*/
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val entry = dao.findByKey(key)
        // A present row returns its isFlagSet value; the default covers only a missing row.
        return if (entry != null) entry.isFlagSet else defaultValue
    }

    /**
     * Suspend versions of the top-level calls. For the length of each call it switches to the IO
     * dispatcher with this store's own Job, leaving the caller's thread free.
     */
    class CoroutineStore {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job = Job()
        private val context = dispatcher + job
        @Suppress("UNUSED_VARIABLE")
        private val scope = CoroutineScope(context)

        suspend fun getString(key: String): String = withContext(context) {
            // Fully qualified so it reaches the top-level getString rather than this suspend one,
            // which would call itself.
            app.data.dao.KeyValueStore.getString(key)
        }

        suspend fun putString(key: String, value: String): KvItem = withContext(context) {
            app.data.dao.KeyValueStore.putString(key, value)
        }

        suspend fun delete(key: String): Boolean = withContext(context) {
            app.data.dao.KeyValueStore.delete(key)
        }

        suspend fun getEntry(key: String): KvItem? = withContext(context) {
            app.data.dao.KeyValueStore.getEntry(key)
        }

        suspend fun getLong(key: String, defaultValue: Long = 0L): Long = withContext(context) {
            app.data.dao.KeyValueStore.getLong(key, defaultValue)
        }

        suspend fun putLong(key: String, value: Long): KvItem = withContext(context) {
            app.data.dao.KeyValueStore.putLong(key, value)
        }

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = withContext(context) {
            app.data.dao.KeyValueStore.getBoolean(key, defaultValue)
        }

        suspend fun putBoolean(key: String, value: Boolean): KvItem = withContext(context) {
            app.data.dao.KeyValueStore.putBoolean(key, value)
        }

        suspend fun getInt(key: String, defaultValue: Int = 0): Int = withContext(context) {
            app.data.dao.KeyValueStore.getInt(key, defaultValue)
        }

        suspend fun putInt(key: String, value: Int): KvItem = withContext(context) {
            app.data.dao.KeyValueStore.putInt(key, value)
        }

        suspend fun putObject(key: String, value: Any): KvItem = withContext(context) {
            app.data.dao.KeyValueStore.putObject(key, value)
        }
    }

    /**
     * Rx versions of the top-level calls: nothing runs until a subscriber arrives, and then the
     * work runs on the IO scheduler.
     */
    class RxStore {
        /** 所有操作都在 IO 调度器上执行。 */
        private fun ioScheduler(): Scheduler = Schedulers.io()

        companion object {
            // Forwarding helpers to the top-level functions, called from inside the Rx callables
            // below.
            private fun putString(key: String, value: String) = app.data.dao.KeyValueStore.putString(key, value)
            private fun putObjectValue(key: String, value: Any) = app.data.dao.KeyValueStore.putObject(key, value)
            private fun getString(key: String) = app.data.dao.KeyValueStore.getString(key)
            private fun deleteValue(key: String) = app.data.dao.KeyValueStore.delete(key)
            private fun putLong(key: String, value: Long) = app.data.dao.KeyValueStore.putLong(key, value)
            private fun getLong(key: String, defaultValue: Long) = app.data.dao.KeyValueStore.getLong(key, defaultValue)
            private fun putBooleanValue(key: String, value: Boolean) = app.data.dao.KeyValueStore.putBoolean(key, value)
            private fun getBooleanValue(key: String, defaultValue: Boolean) = app.data.dao.KeyValueStore.getBoolean(key, defaultValue)
            private fun putIntValue(key: String, value: Int) = app.data.dao.KeyValueStore.putInt(key, value)
            private fun getIntValue(key: String, defaultValue: Int) = app.data.dao.KeyValueStore.getInt(key, defaultValue)
            private fun emitEntry(
                key: String,
                emitter: MaybeEmitter<KvItem>
            ) {
                val entry = app.data.dao.KeyValueStore.getEntry(key)
                // A disposed subscriber gets no signal; a missing key completes the Maybe empty
                // instead of failing it.
                if (!emitter.isDisposed) {
                    if (entry != null) emitter.onSuccess(entry) else emitter.onComplete()
                }
            }
        }

        /**
         * fromCallable defers the read until subscription, and an exception thrown by the read
         * reaches the Single as an error.
         */
        fun getStringAsync(key: String): Single<String> =
            Single.fromCallable { getString(key) }.subscribeOn(ioScheduler())

        fun putStringAsync(key: String, value: String): Single<KvItem> =
            Single.fromCallable { putString(key, value) }.subscribeOn(ioScheduler())

        fun putObjectAsync(key: String, value: Any): Single<KvItem> =
            Single.fromCallable { putObjectValue(key, value) }.subscribeOn(ioScheduler())

        fun delete(key: String): Single<Boolean> =
            Single.fromCallable { deleteValue(key) }.subscribeOn(ioScheduler())

        fun getLongAsync(key: String, defaultValue: Long = 0L): Single<Long> =
            Single.fromCallable { getLong(key, defaultValue) }.subscribeOn(ioScheduler())

        fun putLongAsync(key: String, value: Long): Single<KvItem> =
            Single.fromCallable { putLong(key, value) }.subscribeOn(ioScheduler())

        fun getBooleanAsync(key: String, defaultValue: Boolean = false): Single<Boolean> =
            Single.fromCallable { getBooleanValue(key, defaultValue) }.subscribeOn(ioScheduler())

        fun putBooleanAsync(key: String, value: Boolean): Single<KvItem> =
            Single.fromCallable { putBooleanValue(key, value) }.subscribeOn(ioScheduler())

        fun getIntAsync(key: String, defaultValue: Int = 0): Single<Int> =
            Single.fromCallable { getIntValue(key, defaultValue) }.subscribeOn(ioScheduler())

        fun putIntAsync(key: String, value: Int): Single<KvItem> =
            Single.fromCallable { putIntValue(key, value) }.subscribeOn(ioScheduler())

        /**
         * Completes empty rather than with an error when the key has no row.
         */
        fun getEntryMaybe(key: String): Maybe<KvItem> =
            Maybe.create<KvItem> { emitEntry(key, it) }.subscribeOn(ioScheduler())
    }
}
