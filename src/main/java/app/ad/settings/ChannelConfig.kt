package app.ad.settings

import ads.sdk.core.ObfuscatedHelper
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Fields without a default are required constructor arguments. The two zone fields are non-null
 * Strings, so their checks never see null.
 */
data class ChannelConfig(
    @SerializedName("tool")
    var tool: String?,

    @Alternate("n1")
    var status: String?,

    @Alternate("o1")
    var option1: String?,

    @SerializedName("phone")
    var phone: String? = "",

    @SerializedName("ggl")
    var googleFlag: String? = "",

    @SerializedName("ccy")
    var currency: String? = "",

    @SerializedName("wd")
    var withdraw: String? = "",

    @SerializedName("lottery")
    var lottery: String? = "",

    @SerializedName("yx")
    var channel: String? = "",

    @Alternate("p1")
    var param1: String? = "",

    @SerializedName("csy")
    var cashierSource: String? = "",

    @SerializedName("r_enable")
    var rechargeEnable: String? = StringDecoder.decode(byteArrayOf(), 243),

    @SerializedName("r_enable2")
    var rechargeEnable2: String? = StringDecoder.decode(byteArrayOf(), 28),

    @SerializedName("r_report")
    var rechargeReport: String? = StringDecoder.decode(byteArrayOf(), 180),

    @SerializedName("c_enable")
    var couponEnable: String? = StringDecoder.decode(byteArrayOf(), 226),

    @SerializedName("z_enable")
    var zoneEnable: String = ObfuscatedHelper.decode(byteArrayOf(), 75),

    @SerializedName("z_actType")
    var zoneActType: String = StringDecoder.decode(byteArrayOf(), 150)
) {
    /*
    判断 tool 是否为指定值
    * */
    fun isToolMatched(): Boolean {
        if (tool == ObfuscatedHelper.decode(byteArrayOf(), 184)) {
            return true
        }
        return false
    }

    /*
    一级渠道为空或为指定值时返回 true
    * */
    fun isChannelEmpty(): Boolean {
        // A null channel or "" falls through takeIf to the elvis branch and yields true. Any other
        // value is true only when it equals the decoded value.
        return channel?.takeIf { it.isNotEmpty() }?.run {
            this == StringDecoder.decode(byteArrayOf(), 247)
        } ?: run {
            true
        }
    }

    /*
    判断二级渠道是否为指定值
    * */
    fun isParam1Matched(): Boolean {
        return param1 == ObfuscatedHelper.decode(byteArrayOf(), 90)
    }

    /*
    r_enable 未设置或为指定值时返回 true
    * */
    fun isRechargeEnableDefault(): Boolean {
        // Only null counts as unset here. An empty string is still compared, so "" yields true
        // only if it matches the decoded value, unlike the handling of channel above.
        return rechargeEnable?.let {
            it == ObfuscatedHelper.decode(byteArrayOf(), 74)
        } ?: run {
            true
        }
    }

    /*
     判断 r_report 非空且为指定值
    * */
    fun hasRechargeReport(): Boolean {
        // Null and "" both reach the elvis branch and give false, so only a non-empty exact match
        // returns true.
        return rechargeReport?.takeIf {
            it.isNotEmpty()
        }?.run {
            this == ObfuscatedHelper.decode(byteArrayOf(), 170)
        } ?: run {
            false
        }
    }

    /*
判断 ggl 是否为指定值
* */
    fun isGoogleFlagMatched(): Boolean {
        return googleFlag == StringDecoder.decode(byteArrayOf(), 88)
    }

    /*
    判断 z_enable 是否不为指定值
    * */
    fun isZoneEnableSet(): Boolean {
        // This negated test is true for any other value, including "".
        return zoneEnable != StringDecoder.decode(byteArrayOf(), 54)
    }

    /*
    判断 n1 是否为指定值
    * */
    fun isStatusMatched(): Boolean {
        return status == StringDecoder.decode(byteArrayOf(), 174)
    }

    /*
     判断 ccy 是否为指定值
    * */
    fun isCurrencyMatched(): Boolean {
        return currency == ObfuscatedHelper.decode(byteArrayOf(), 210)
    }

    /*
    判断 csy 非空且为指定值
    * */
    fun isCashierSourceSet(): Boolean {
        // Same null-or-empty-means-false rule as rechargeReport.
        return cashierSource?.takeIf { it.isNotEmpty() }?.run {
            this == ObfuscatedHelper.decode(byteArrayOf(), 98)
        } ?: kotlin.run {
            false
        }
    }

    /*
判断 lottery 是否为指定值
* */
    fun isLotteryMatched(): Boolean {
        return lottery == ObfuscatedHelper.decode(byteArrayOf(), 96)
    }

    /*
判断 wd 是否为指定值
* */
    fun isWithdrawMatched(): Boolean {
        return withdraw == StringDecoder.decode(byteArrayOf(), 110)
    }

    /*
    r_enable2 未设置或为指定值时返回 true
    * */
    fun isRechargeEnable2Default(): Boolean {
        // Same rule as rechargeEnable: null gives true, and "" is compared like any other value.
        return rechargeEnable2?.let {
            it == ObfuscatedHelper.decode(byteArrayOf(), 223)
        } ?: run {
            true
        }
    }

    /*
判断 phone 是否为指定值
* */
    fun isPhoneMatched(): Boolean {
        return phone == StringDecoder.decode(byteArrayOf(), 56)
    }

    /*
    判断 c_enable 非空且为指定值
    * */
    fun isCouponEnableSet(): Boolean {
        // Null or "" gives false, so only a non-empty exact match enables coupons.
        return couponEnable?.takeIf {
            it.isNotEmpty()
        }?.run {
            this == ObfuscatedHelper.decode(byteArrayOf(), 199)
        } ?: run {
            false
        }
    }

    /**
     * Only ten fields are printed here: withdraw and the recharge, coupon and zone settings are
     * left out. A null field is written as the text "null" through String concatenation.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 6) + tool +
                ObfuscatedHelper.decode(byteArrayOf(), 105) + status +
                ObfuscatedHelper.decode(byteArrayOf(), 242) + option1 +
                ObfuscatedHelper.decode(byteArrayOf(), 0) + phone +
                StringDecoder.decode(byteArrayOf(), 15) + lottery +
                StringDecoder.decode(byteArrayOf(), 188) + googleFlag +
                StringDecoder.decode(byteArrayOf(), 163) + currency +
                ObfuscatedHelper.decode(byteArrayOf(), 117) + channel +
                ObfuscatedHelper.decode(byteArrayOf(), 174) + param1 +
                StringDecoder.decode(byteArrayOf(), 186) + cashierSource
    }
}
