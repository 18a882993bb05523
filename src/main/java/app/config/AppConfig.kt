package app.config

import app.strings.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * App configuration data class, filled from the server's JSON config.
 */
data class AppConfig(
    @SerializedName("showPrivacy")
    var key: String? = StringDecoder.decode(byteArrayOf(), 145),

    @SerializedName("showWallpaper")
    var cancelable: String? = TextDecoder.decode(byteArrayOf(), 54),

    @SerializedName("showPermission")
    var fullscreen: String? = TextDecoder.decode(byteArrayOf(), 62),

    @SerializedName("a")
    var persistent: String? = StringDecoder.decode(byteArrayOf(), 95),

    @SerializedName("b")
    var loading: String? = StringDecoder.decode(byteArrayOf(), 77),

    @SerializedName("permissionCtr")
    var message: String = TextDecoder.decode(byteArrayOf(), 220),

    @SerializedName("permissionTimeoutInit")
    var title: String? = null,

    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28,

    @SerializedName("showWidget")
    var widget: String? = TextDecoder.decode(byteArrayOf(), 0),

    @SerializedName("nqdt")
    var nqdt: String? = TextDecoder.decode(byteArrayOf(), 160)
) {
    /**
     * True when [persistent] holds the expected flag value
     */
    val isPersistent: Boolean get() = persistent == TextDecoder.decode(byteArrayOf(), 3)

    /**
     * True when [cancelable] holds the expected flag value
     */
    val isCancelable: Boolean get() = cancelable == StringDecoder.decode(byteArrayOf(), 228)

    /**
     * True when [key] holds the expected flag value
     */
    val keyMatches: Boolean get() = key == TextDecoder.decode(byteArrayOf(), 13)

    /**
     * True when [fullscreen] holds the expected flag value
     */
    val isFullscreen: Boolean get() = fullscreen == StringDecoder.decode(byteArrayOf(), 216)

    /** The permission timeout, in seconds, as the server sent it ("permissionTimeoutInit"). */
    fun timeoutSeconds(): String? = title

    /** The permission control mode ("permissionCtr"). */
    fun permissionMode(): String = message

    /** The permissions the config asks for: it carries no list, so none. */
    fun loadPermissions(): List<String> = emptyList()

    /** The app name, jump mode and service URLs that configLoadJob takes from the remote config. */
    var appName: String = ""
    var jumpMode: String = ""
    var tinyUrl: String = ""
    var bashUrl: String = ""
    var playUrl: String = ""
    var bardUrl: String = ""

    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 53)}$key${TextDecoder.decode(byteArrayOf(), 66)}$cancelable${StringDecoder.decode(byteArrayOf(), 104)}$fullscreen${TextDecoder.decode(byteArrayOf(), 168)}$persistent${TextDecoder.decode(byteArrayOf(), 194)}$nqdt)"
    }
}
