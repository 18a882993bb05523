/*
 * Describes one item to load with three independent fields: a zip path, an entry name inside it,
 * and an ApplicationInfo. Each factory sets only its own field and leaves the others at "" or
 * null. equals and hashCode cover all three fields, so two models are equal only when every field
 * matches.
 */
package app.loader.apk

import android.content.pm.ApplicationInfo
import com.chi.lp.ByteStrings
import com.shared.text.codec.util.StringCodec
import kotlin.jvm.Transient

/**
 * 自定义数据模型
 *
 */
class ApkModel private constructor() {
    @Transient
    var entryName: String = ""
    @Transient
    var applicationInfo: ApplicationInfo? = null
    @Transient
    var path: String = ""

    /**
     * Each factory returns a new instance with exactly one field set, so a model from fromPath has
     * an empty entryName and a null applicationInfo.
     */
    companion object {
        @JvmStatic
        fun fromPath(path: String) = ApkModel().also { it.path = path }

        @JvmStatic
        fun fromEntryName(entryName: String) = ApkModel().also { it.entryName = entryName }

        @JvmStatic
        fun fromApplicationInfo(info: ApplicationInfo) = ApkModel().also { it.applicationInfo = info }
    }


    override fun toString(): String {
        return StringCodec.decode(byteArrayOf(), 113) +
                entryName + ByteStrings.decode(byteArrayOf(), 220) +
                applicationInfo?.packageName + ByteStrings.decode(byteArrayOf(), 204) +
                path + ByteStrings.decode(byteArrayOf(), 222)
    }

    /**
     * Compares entryName, applicationInfo and path in turn and stops at the first difference. A
     * different runtime class is never equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val apkModel = o as ApkModel?
        if (entryName != apkModel!!.entryName) return false
        if (applicationInfo != apkModel.applicationInfo) return false
        return if (path != apkModel.path) false else true
    }

    /**
     * Mixes the three field hashes with multiplier 31, with a null applicationInfo counting as 0,
     * which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = entryName.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        return result
    }
}
