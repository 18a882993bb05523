/*
 * Holds ad code identifiers that Gson fills from JSON keys of the same names. Each field keeps its
 * initializer when its key is absent.
 */
package app.ad.settings

import com.google.gson.annotations.SerializedName

class AdCodeConfig {
    @SerializedName("interstitialCodeId")
    var interstitialCodeId = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId = ""

    @SerializedName("excitingAdCodeId")  // 激励视频代码位号
    var excitingAdCodeId = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId = ""

    @SerializedName("sdkAppid")
    var sdkAppid = ""
}
