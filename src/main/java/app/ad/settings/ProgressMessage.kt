/*
 * Holds one progress message as a Serializable bean whose fields Gson maps to fixed JSON keys,
 * with a plain getter and setter per field. The OrDefault and OrEmpty getters substitute a
 * fallback when the stored value is null. The companion object exposes a tag loaded from
 * ConfigSource and a decoded text constant.
 */
package app.ad.settings

import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.config.core.source.local.store.ConfigSource

class ProgressMessage : Serializable {
    /**
     * Gson's SerializedName takes precedence over any FieldNamingStrategy, so these keys are used
     * exactly as written. Every field has a default, so the class gets a no-argument constructor,
     * and those defaults remain when a key is absent from the JSON.
     */
    @SerializedName("msgId")
    private var msgId = ""

    @SerializedName("msgType")
    private var msgType = ""

    @SerializedName("loadingMsg")
    private var loadingMsg: String? = null

    /**
     * The wire key is finshMsg while the property is finishMsg, so editing this annotation changes
     * which payload key is read.
     */
    @SerializedName("finshMsg")
    private var finishMsg: String? = null

    /**
     * The default is empty, but the type is nullable, so a deserialized null can be stored.
     * Callers that need a non-null value use getIcon1OrEmpty.
     */
    @SerializedName("icon1")
    private var icon1: String? = ""

    @SerializedName("text1")
    private var text1: String? = ""

    @SerializedName("icon2")
    private var icon2: String? = ""

    @SerializedName("text2")
    private var text2: String? = ""

    @SerializedName("btnText")
    private var btnText: String? = ""

    @SerializedName("per")
    private var progress: String =StringDecoder.decode(byteArrayOf(), 119)


    fun getMsgId(): String {
        return msgId
    }

    fun setMsgId(msgId: String) {
        this.msgId = msgId
    }

    fun getMsgType(): String {
        return msgType
    }

    fun setMsgType(msgType: String) {
        this.msgType = msgType
    }

    fun getLoadingMsg(): String? {
        return loadingMsg
    }

    fun getLoadingMsgOrDefault(): String {
        return loadingMsg ?: StringDecoder.decode(byteArrayOf(), 173)
    }
    fun setLoadingMsg(loadingMsg: String?) {
        this.loadingMsg = loadingMsg
    }
    fun getFinishMsg(): String? {
        return finishMsg
    }

    fun getFinishMsgOrDefault(): String {
        return finishMsg ?: StringDecoder.decode(byteArrayOf(), 140)
    }

    fun setFinishMsg(finishMsg: String?) {
        this.finishMsg = finishMsg
    }

    fun getIcon1(): String? {
        return icon1
    }

    fun getIcon1OrEmpty(): String {
        return icon1 ?: ""
    }
    fun setIcon1(icon1: String?) {
        this.icon1 = icon1
    }

    fun getText1(): String? {
        return text1
    }

    fun getText1OrEmpty(): String {
        return text1 ?: ""
    }

    fun setText1(text1: String?) {
        this.text1 = text1
    }

    fun getIcon2(): String? {
        return icon2
    }

    fun getIcon2OrEmpty(): String {
        return icon2 ?: ""
    }

    fun setIcon2(icon2: String?) {
        this.icon2 = icon2
    }

    fun getText2(): String? {
        return text2
    }

    fun getText2OrEmpty(): String {
        return text2 ?: ""
    }

    fun setText2(text2: String?) {
        this.text2 = text2
    }

    fun getBtnText(): String? {
        return btnText
    }

    fun getBtnTextOrEmpty(): String {
        return btnText ?: ""
    }

    fun setBtnText(btnText: String?) {
        this.btnText = btnText
    }

    fun getProgress(): String {
        return progress
    }

    fun setProgress(progress: String) {
        this.progress = progress
    }

    companion object {
        /**
         * This is evaluated once, when the companion object is first initialized.
         */
        val tag: String = ConfigSource.loadTag()

        /**
         * JvmField exposes this to Java callers as a static field rather than through a getter.
         */
        @JvmField
        val emptyText= StringDecoder.decode(byteArrayOf(), 174)
    }
}
