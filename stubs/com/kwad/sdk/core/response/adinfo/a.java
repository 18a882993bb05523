// Stand-in for the bundled ad SDK's ad-info getters that the rewarded close flow calls under these names:
// each answers the SDK's plain default.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;

public final class a {
    private a() {
    }

    /** Whether the screen closes at once when the video is skipped, with no end page. */
    public static boolean bV(AdInfo adInfo) {
        return false;
    }

    /** Whether the screen closes at once after the reward, with no end page. */
    public static boolean bW(AdInfo adInfo) {
        return false;
    }

    /** Whether the app is not to be launched after a skip. */
    public static boolean bK(AdInfo adInfo) {
        return false;
    }
}
