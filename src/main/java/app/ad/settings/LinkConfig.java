/*
 * Immutable holder for three link settings read from JSON through Gson's SerializedName keys. The
 * no-arg constructor sets defaults, and Gson then overwrites a field whenever its key is present.
 */
package app.ad.settings;

import com.google.gson.annotations.SerializedName;

public final class LinkConfig {

    @SerializedName("lotteUrl")
    private final String lotteUrl;

    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;

    @SerializedName("openDelay")
    private final String openDelay;

    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        // openDelay is stored as a String, not a number, so any numeric use needs parsing by the
        // caller.
        openDelay = app.util.text.StringDecoder.decode(new byte[]{}, 200);
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getOpenDelay() {
        return openDelay;
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }
}
