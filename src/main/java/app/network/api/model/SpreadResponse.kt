/*
 * Gson maps a JSON reply into these classes: "info" becomes SpreadInfo, whose fields bind by their
 * SerializedName keys, not by the Kotlin property names.
 */
package app.network.api.model

import com.google.gson.annotations.SerializedName

class SpreadResponse {
    /**
     * Stays null when the reply lacks "info" or sends it as null, so callers check it before
     * reading fields.
     */
    @SerializedName("info")
    var info: SpreadInfo? = null

    /**
     * With a no-argument constructor, Gson keeps these empty defaults for any key the reply lacks.
     */
    class SpreadInfo {
        @SerializedName("result")
        var result: String = ""

        @SerializedName("spreadurl")
        var spreadUrl: String = ""

        @SerializedName("spreadname")
        var spreadName: String = ""

        @SerializedName("channel")
        var channel: String = ""

        /**
         * The click time stays the raw string that was sent, and nothing here parses it as a date.
         */
        @SerializedName("clicktime")
        var clickTime: String = ""

        @SerializedName("ua")
        var userAgent: String = ""

        @SerializedName("uip")
        var userIp: String = ""

        @SerializedName("planid")
        var planId: String = ""

        @SerializedName("groupid")
        var groupId: String = ""

        @SerializedName("csite")
        var cSite: String = ""

        @SerializedName("ctype")
        var contentType: String = ""

        @SerializedName("creativeid")
        var creativeId: String = ""

        @SerializedName("subchannel")
        var subChannel: String = ""

        @SerializedName("planname")
        var planName: String = ""

        @SerializedName("groupname")
        var groupName: String = ""

        @SerializedName("creativename")
        var creativeName: String = ""

        @SerializedName("vid")
        var videoId: String = ""

        @SerializedName("accountid")
        var accountId: String = ""
    }
}
