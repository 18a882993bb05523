/*
 * Implements PrefsStore on top of one MMKV instance, mapping each typed get and put onto the
 * matching MMKV decode or encode call. Serializable values are turned into JSON by JsonUtil and
 * stored through putString, and getObject reads them back through getString. The MMKV instance is
 * opened lazily on first access, so MMKV must already be initialized by then.
 */
package app.remoteconfig.core.storage

import android.os.Parcelable
import app.ads.core.prefs.PrefsStore
import app.keyboard.JsonUtil
import com.chi.lp.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class MmkvStorage : PrefsStore {
  /**
   * Opened on first use rather than at construction, so building the store before MMKV.initialize
   * is harmless as long as no get or put runs first.
   */
  private val mmkvLazy = lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 1)) }
  private val mmkv: MMKV get() = mmkvLazy.value
  override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)
  override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)
  override fun getFloat(key: String, defaultValue: Float): Float = mmkv.decodeFloat(key, defaultValue)
  override fun getDouble(key: String, defaultValue: Double): Double = mmkv.decodeDouble(key, defaultValue)
  override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)
  /**
   * A null result falls back to defaultValue, so the return stays non-null.
   */
  override fun getString(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue
  override fun <T : Parcelable> getParcelable(key: String, c: Class<T>): T? = mmkv.decodeParcelable(key, c)
  override fun <T : Serializable> getObject(key: String, c: Class<T>): T? {
    // 先拿字符串再反序列化
    val json = getString(key, "")
    return JsonUtil.fromJson3(json, c)
  }

  override fun getBytes(key: String): ByteArray? = mmkv.decodeBytes(key)
  override fun putLong(key: String, value: Long) { mmkv.encode(key, value) }
  override fun putInt(key: String, value: Int) { mmkv.encode(key, value) }
  override fun putFloat(key: String, value: Float) { mmkv.encode(key, value) }
  override fun putDouble(key: String, value: Double) { mmkv.encode(key, value) }
  override fun putBoolean(key: String, value: Boolean) { mmkv.encode(key, value) }
  override fun putString(key: String, value: String) { mmkv.encode(key, value) }
  override fun putParcelable(key: String, value: Parcelable) { mmkv.encode(key, value) }
  override fun putSerializable(key: String, value: Serializable) {
    // 使用 JsonUtil 序列化
    val json = JsonUtil.toJson3(value)
    // Nothing is written when serialization gives null or empty, so any earlier value under the
    // key stays.
    if (!json.isNullOrEmpty()) putString(key, json)
  }

  override fun putBytes(key: String, value: ByteArray) { mmkv.ooOOO00o(key, value) }
  override fun remove(key: String) { mmkv.remove(key) }
  override fun clear() { mmkv.clearAll() }

}
