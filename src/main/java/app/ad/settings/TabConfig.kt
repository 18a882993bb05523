/*
 * Holds up to four optional tab entries that Gson maps from JSON, plus string key constants.
 * TabItem gives each tab's type and SDK identifiers value-based equality. Its equals and hashCode
 * use the same four fields, so equal items land in the same hash bucket and work as map keys or
 * set members.
 */
package app.ad.settings

import app.base.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

class TabConfig {
    @SerializedName("tab1")
    var tab1: TabItem? = null

    @SerializedName("tab4")
    var tab4: TabItem? = null

    @SerializedName("tab3")
    var tab3: TabItem? = null

    @SerializedName("tab2")
    var tab2: TabItem? = null


    class TabItem {
        @SerializedName("type")
        var type = ""

        @SerializedName("sdkType")
        var sdkType = ""

        @SerializedName("sdkAppid")
        var sdkAppid = ""

        @SerializedName("sdkCode")  // 广告位号
        var sdkCode = ""

        /**
         * The JSON key differs in spelling from the property name. Gson matches on the
         * annotation's string.
         */
        @SerializedName("promoteld")  // 推广位号
        var promoteId = ""

        /**
         * Equality covers type, sdkType, sdkAppid and sdkCode but ignores promoteId. Two items
         * that differ only in promoteId are therefore equal. Any argument that is not a TabItem
         * falls back to Any's identity check.
         */
        override fun equals(obj: Any?): Boolean {
            if (obj is TabItem) {
                return type == obj.type && sdkType == obj.sdkType && sdkAppid == obj.sdkAppid && sdkCode == obj.sdkCode
            }
            return super.equals(obj)
        }

        /**
         * This combines the same four fields that equals uses, multiplying by 31 at each step. For
         * example, it computes ((type*31+sdkType)*31+sdkAppid)*31+sdkCode on the string hashes,
         * with overflow wrapping silently.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            return (TextDecoder.decode(byteArrayOf(), 50) + type + StringDecoder.decode(byteArrayOf(), 35) + sdkType
                    + TextDecoder.decode(byteArrayOf(), 186) + sdkAppid + TextDecoder.decode(byteArrayOf(), 208)
                    + sdkCode + StringDecoder.decode(byteArrayOf(), 115) + promoteId + TextDecoder.decode(byteArrayOf(), 46))
        }
    }

    /**
     * These keys are exposed as static fields for Java callers. They are separate from the four
     * tab properties above.
     */
    companion object {
        @JvmField
        val TAB_KEY_1 = StringDecoder.decode(byteArrayOf(), 51)
        @JvmField
        val TAB_KEY_2 = TextDecoder.decode(byteArrayOf(), 154)
        @JvmField
        val TAB_KEY_3 = TextDecoder.decode(byteArrayOf(), 11)
        @JvmField
        val TAB_KEY_4 = StringDecoder.decode(byteArrayOf(), 158)

        @JvmField
        val TAB_KEY_5 = TextDecoder.decode(byteArrayOf(), 85)
        @JvmField
        val TAB_KEY_6 = TextDecoder.decode(byteArrayOf(), 10)
    }
}
