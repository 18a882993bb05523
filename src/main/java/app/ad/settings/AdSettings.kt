/*
 * Holds ad settings that Gson maps from JSON, including the SDK choice, per-SDK sub-configs and
 * news-module ad options. The news options arrive as strings and are turned into numbers or flags
 * by the read-only properties below. Parsing happens on every read, so a later change to a string
 * field is seen on the next read.
 */
package app.ad.settings

import app.base.util.text.codec.TextDecoder
import app.image.widget.lifecycle.NewsChannel
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

/** 广告配置 **/
class AdSettings {

    @SerializedName("sdkType")
    var sdkType = ""

    /**
     * The private setter means Kotlin callers can only read this. Gson still assigns it through
     * reflection.
     */
    @SerializedName("baidu")
    var baiduConfig: NewsChannel.AuthCode? = null
        private set

    @SerializedName("tt")
    var ttConfig: NewsChannel.AppIdHolder? = null
        private set

    /**
     * The numeric news settings are kept as strings. The derived properties below parse them when
     * read.
     */
    @SerializedName("useNewsAd")
    var useNewsAd: String = TextDecoder.decode(byteArrayOf(), 184)

    @SerializedName("newsFirstAd")
    var newsFirstAd: String = TextDecoder.decode(byteArrayOf(), 22)

    @SerializedName("newsAdInterval")
    var newsAdInterval: String = StringDecoder.decode(byteArrayOf(), 237)

    @SerializedName("newsFont")
    var newsFont: String = TextDecoder.decode(byteArrayOf(), 253)

    @SerializedName("appid")
    var appid = ""

    @SerializedName("code")
    var code = ""

    @SerializedName("appkey")  // 应用密钥
    var appkey = ""

    @SerializedName("list_msg")
    var listMsg = ""

    @SerializedAlias("s1")
    var s1 = ""

    @SerializedAlias("t1")
    var t1 = ""

    @SerializedName("video_back")
    var videoBack = ""

    @SerializedName("video_base")
    var videoBase = ""

    @SerializedName("related_msg")
    var relatedMsg = ""

    /**
     * Each flag compares sdkType with its own decoded constant. Which flags can be true together
     * depends on those constants.
     */
    val isFirstSdkType: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 122)

    val isSecondSdkType: Boolean
        get() = sdkType == TextDecoder.decode(byteArrayOf(), 205)

    val isThirdSdkType: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 117)

    /**
     * A value that does not parse counts as 0 and gives false. Only a value that parses to 1 gives
     * true, so "1" and "01" do, while "true" does not.
     */
    val isUseNewsAd: Boolean  // 在新闻模块否显示广告 true 是
        get() = (useNewsAd.toIntOrNull()?: 0) == 1

    /**
     * The value is not range-checked. For example, "5" gives 5, "abc" gives 3, and "0" or a
     * negative number passes through unchanged.
     */
    val newsAdIntervalOrDefault: Int  // 新闻广告展示频率
        get() = newsAdInterval.toIntOrNull() ?: 3

    val newsFontOrDefault: Int
        get() = newsFont.toIntOrNull() ?: 1  // 字体大小

    val newsFirstAdOrDefault: Int
        get() = newsFirstAd.toIntOrNull()?: 1

    /**
     * Joins decoded labels with sdkType, appid and the four news strings. The code, appkey and
     * other fields are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 224) + sdkType + TextDecoder.decode(byteArrayOf(), 111) + appid +
                StringDecoder.decode(byteArrayOf(), 152) + useNewsAd + TextDecoder.decode(byteArrayOf(), 7) + newsFirstAd +
                StringDecoder.decode(byteArrayOf(), 153) + newsAdInterval + TextDecoder.decode(byteArrayOf(), 155) + newsFont + "]"
    }

    companion object {
        @JvmField
        val FACTORY = StringDecoder.decode(byteArrayOf(), 191)
        @JvmField
        val ARG_KEY = TextDecoder.decode(byteArrayOf(), 38)
        @JvmField
        val ARG_TYPE = TextDecoder.decode(byteArrayOf(), 26)
    }
}
