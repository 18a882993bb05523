/*
 * A mutable key, value and tag triple with an extra untyped payload. Equality, hashing and text
 * output are all built from the three constructor fields only.
 */
package app.model.pair

import app.util.text.codec.strings.TextDecoder
import com.chi.lp.StringDecoder

/**
 * 带标签的键值对实体
 *
 */
data class TaggedEntry(
  var key: String = "",
  var value: String = "",
  var tag: String = ""
) {

  /**
   * Declared in the body, so equality and hashing ignore it, and the generated copy resets it to
   * null.
   */
  var payload: Any? = null

  /**
   * Builds decoded prefix text, key, decoded separator, value, decoded separator, tag and a
   * closing parenthesis.
   */
  override fun toString(): String {
    return "${TextDecoder.decode(byteArrayOf(), 134)}$key${
      StringDecoder.decode(
        byteArrayOf(),
        242
      )
    }$value${
      StringDecoder.decode(
        byteArrayOf(),
        98
      )
    }$tag)"
  }

  /**
   * Entries that differ only in payload compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaggedEntry) return false
    if (key != other.key) return false
    if (value != other.value) return false
    if (tag != other.tag) return false
    return true
  }

  /**
   * Example: key "a", value "b", tag "c" gives 31*97+98=3105, then 31*3105+99=96354.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + tag.hashCode()
    return result
  }
}
